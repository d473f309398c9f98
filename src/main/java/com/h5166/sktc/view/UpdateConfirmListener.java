/*
 * Click handler for the update dialog's OK button; it reaches LaunchActivity through the owning
 * UpdateCallback and calls startUpdate.
 */
package com.h5166.sktc.view;

import android.view.View;

class UpdateConfirmListener implements View.OnClickListener {
	final UpdateCallback owner;

	UpdateConfirmListener(UpdateCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Download and install the new version.
		owner.activity.startUpdate();
	}
}
