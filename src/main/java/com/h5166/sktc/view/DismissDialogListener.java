package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only the dialog it was built with. The activity stays open.
 */
class DismissDialogListener implements View.OnClickListener {
    
	private final Dialog dialog;
    final PublishCarsActivity activity;
    
    DismissDialogListener(PublishCarsActivity bll, Dialog dialog2) {
    	this.activity = bll;
        this.dialog = dialog2;
    }

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
