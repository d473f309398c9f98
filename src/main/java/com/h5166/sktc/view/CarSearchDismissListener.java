/*
 * Dismisses the dialog it was built with when the alert's OK button is tapped. Nothing else on the
 * screen changes.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the no-vehicle alert of the locating screen.
 */
class CarSearchDismissListener implements View.OnClickListener {
	final CarSearchCallback owner;
	private final Dialog dialog;
	CarSearchDismissListener(CarSearchCallback owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
