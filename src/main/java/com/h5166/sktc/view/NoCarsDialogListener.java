/*
 * OK button handler for the no-confirmed-cars alert: it dismisses the dialog and switches the
 * activity back to the temporary-car tab, resetting confirmedMode and the tab backgrounds.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

import com.h5166.R;

class NoCarsDialogListener implements View.OnClickListener {
    
	private final Dialog dialog;
    final ConfirmedCarsCallback owner;
	
    NoCarsDialogListener(ConfirmedCarsCallback owner, Dialog dialog) {
    	this.owner = owner;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		
		// These steps match PublishTabLeftListener but run without its confirmedMode check.
		owner.activity.confirmedMode = false;
		owner.activity.tempCarLayout.setVisibility(View.VISIBLE);
		owner.activity.confirmedCarLayout.setVisibility(View.GONE);
		owner.activity.publishConfirmedCarBtn.setBackgroundResource(R.drawable.tab_right_gray);
		owner.activity.publishTempCarBtn.setBackgroundResource(R.drawable.tab_left_blue);
	}
}
