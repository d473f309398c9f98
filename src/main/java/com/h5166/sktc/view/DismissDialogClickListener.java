/*
 * Click handler that dismisses the one dialog handed to its constructor, whichever view it is
 * attached to.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final PublishCargoActivity activity;
	private final Dialog dialog;

	DismissDialogClickListener(PublishCargoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
