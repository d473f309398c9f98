/*
 * OK button of the failure dialog: the screen stays so the user can edit and send again. The
 * activity field is kept but not read.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with when its view is clicked.
 */
class ModifyPasswordDialogListener implements View.OnClickListener {

	final ModifyPasswordsActivity activity;

	private final Dialog dialog;

	ModifyPasswordDialogListener(ModifyPasswordsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
