/*
 * Click handler for the update dialog's cancel button that closes the dialog and moves on.
 */
package com.h5166.sktc.view;

import android.view.View;

class UpdateIgnoreListener implements View.OnClickListener {
	final UpdateCallback owner;

	UpdateIgnoreListener(UpdateCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Keep the installed version and go on.
		owner.activity.updateDialog.dismiss();
		// navigateNext runs at once here, unlike the scheduled move used when no update is
		// offered.
		owner.activity.navigateNext();
	}
}
