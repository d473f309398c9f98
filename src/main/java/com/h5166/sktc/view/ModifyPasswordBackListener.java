/*
 * Back button on the password change screen: finishing returns to the previous screen, and any
 * typed passwords go with the activity.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

class ModifyPasswordBackListener implements OnClickListener {
	final ModifyPasswordsActivity activity;

	ModifyPasswordBackListener(ModifyPasswordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the screen without changing anything.
		activity.finish();
	}
}
