/*
 * Click listener that only dismisses the dialog it was given; the activity reference is kept but
 * not used.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    
	private final Dialog dialog;
    final PublishCarsActivity activity;
    
    DismissDialogListener(PublishCarsActivity activity, Dialog dialog) {
    	this.activity = activity;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
