/*
 * OK handler for the dialog shown after a successful update. It reaches the activity through the
 * owner's activity field.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * OK handler after a successful update: it leaves the screen and closes the dialog.
 */
class PersonInfoUpdateSuccessListener implements View.OnClickListener {

	final PersonInfoUpdateCallback owner;
	
	private final Dialog dialog;
	
	PersonInfoUpdateSuccessListener(PersonInfoUpdateCallback owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.activity.finish();
		// Dismissing the dialog as well keeps its window from outliving the finished activity.
		dialog.dismiss();
	}
}
