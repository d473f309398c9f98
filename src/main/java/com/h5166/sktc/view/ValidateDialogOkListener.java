/*
 * OK button handler that closes the dialog given at construction.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the input alert of the vehicle form.
 */
class ValidateDialogOkListener implements View.OnClickListener {
	final ConfirmCarActivity activity;
	private final Dialog dialog;
	ValidateDialogOkListener(ConfirmCarActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View view) {
		// Only dismisses; the form keeps what the user typed.
		this.dialog.dismiss();
	}
}
