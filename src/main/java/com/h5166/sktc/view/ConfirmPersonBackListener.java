/*
 * Back button of the person confirm screen. It only finishes the activity and sets no result.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmPersonBackListener implements OnClickListener {
	final ConfirmPersonActivity activity;

	ConfirmPersonBackListener(ConfirmPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the screen; a saved photo stays on storage.
		activity.finish();
	}
}
