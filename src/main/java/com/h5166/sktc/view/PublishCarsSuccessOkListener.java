package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

class PublishCarsSuccessOkListener implements View.OnClickListener {
    
	private final Dialog dialog;
    final PublishCarsResultCallback pubCaller;
	
    PublishCarsSuccessOkListener(PublishCarsResultCallback pcaller, Dialog pdialog) {
    	this.pubCaller = pcaller;
        this.dialog = pdialog;
    }

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		// The dialog is closed first, then the publish screen.
		pubCaller.activity.finish();
	}
}
