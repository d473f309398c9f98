/*
 * Runs when the gallery choice of the image source dialog is tapped, and closes that dialog before
 * leaving the form.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

/**
 * Picks the licence photo from the gallery, under the request code of the button it is for.
 */
class ConfirmCarGalleryListener implements View.OnClickListener {
	final ConfirmCarActivity activity;
	private final Dialog dialog;
	private final ImageButton button;
	ConfirmCarGalleryListener(ConfirmCarActivity activity, Dialog dialog, ImageButton button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// Any button other than drivingLicenseButton is treated as the marketing licence.
		int requestCode = button == activity.drivingLicenseButton ? ConfirmCarActivity.drivingGalleryRequest
				: ConfirmCarActivity.marketingGalleryRequest;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// Unlike the camera path, ACTION_GET_CONTENT returns the picked image's Uri in the result
		// data, and cameraUri is left as it was.
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
	}
}
