/*
 * OK handler for the publish success dialog. It closes the dialog, then finishes
 * PublishCargoActivity through the owner callback.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

class PublishCargoSuccessOkListener implements View.OnClickListener {
	private final Dialog dialog;

	final PublishCargoResultCallback owner;

	PublishCargoSuccessOkListener(PublishCargoResultCallback owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		this.owner.activity.finish();
	}
}
