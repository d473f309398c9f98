package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

import com.h5166.R;

class NoCarsDialogListener implements View.OnClickListener {
    
	private final Dialog dialog;
    final ConfirmedCarsCallback pubCaller;
	
    NoCarsDialogListener(ConfirmedCarsCallback pcaller, Dialog pdialog) {
    	this.pubCaller = pcaller;
        this.dialog = pdialog;
    }

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		
		// Mirrors PublishTabLeftListener, so the screen returns to temporary-car mode with
		// matching tab backgrounds.
		pubCaller.activity.confirmedMode = false;
		pubCaller.activity.tempCarLayout.setVisibility(View.VISIBLE);
		pubCaller.activity.confirmedCarLayout.setVisibility(View.GONE);
		pubCaller.activity.publishConfirmedCarBtn.setBackgroundResource(R.drawable.tab_right_gray);
		pubCaller.activity.publishTempCarBtn.setBackgroundResource(R.drawable.tab_left_blue);
	}
}
