/*
 * Dismisses only the dialog passed in at construction. The activity reference is kept but not
 * read, so the confirm-car screen stays as it was.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the photo source dialog without choosing a source.
 */
class ImageSourceCancelListener implements View.OnClickListener {
	final ConfirmCarActivity activity;
	private final Dialog dialog;
	ImageSourceCancelListener(ConfirmCarActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
