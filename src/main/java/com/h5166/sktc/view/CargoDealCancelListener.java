/*
 * Closes the cargo deal confirmation dialog when its cancel button is tapped, so the order's
 * status is left unchanged.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CargoDealCancelListener implements OnClickListener {

	private final Dialog dialog;
	final CargoDealClickListener parent;

	CargoDealCancelListener(CargoDealClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
