/*
 * OK button handler for the dialog shown after a failed person info update. It holds the dialog
 * and the PersonInfoUpdateCallback passed in.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * OK handler after a failed update: it closes the dialog and keeps the screen open.
 */
class PersonInfoUpdateFailListener implements View.OnClickListener {

	final PersonInfoUpdateCallback owner;
	
	private final Dialog dialog;
	
	PersonInfoUpdateFailListener(PersonInfoUpdateCallback owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
    	dialog.dismiss();
	}

}
