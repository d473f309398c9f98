/*
 * Reaches the activity through its ModifyPasswordCallback owner. finish is called first and
 * dismiss second, so the dialog is closed even though its activity is ending.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * OK handler after the password was changed: it leaves the screen and closes the dialog.
 */
class ModifyPasswordSuccessListener implements View.OnClickListener {

	final ModifyPasswordCallback owner;

	private final Dialog dialog;

	ModifyPasswordSuccessListener(ModifyPasswordCallback owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.activity.finish();
		dialog.dismiss();
	}
}
