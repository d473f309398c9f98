/*
 * OK button handler for the publish-success dialog; it reaches the activity through the owning
 * PublishCarsResultCallback and closes both the dialog and PublishCarsActivity.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

class PublishCarsSuccessOkListener implements View.OnClickListener {
    
	private final Dialog dialog;
    final PublishCarsResultCallback owner;
	
    PublishCarsSuccessOkListener(PublishCarsResultCallback owner, Dialog dialog) {
    	this.owner = owner;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		// The dialog is closed first, then the publish screen.
		owner.activity.finish();
	}
}
