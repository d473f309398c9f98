/*
 * Runs when the camera choice of the image source dialog is tapped. That dialog and the licence
 * button it was opened for are passed in.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;

import com.h5166.framework.util.DeviceStateUtil;

import java.io.File;

/**
 * Takes the licence photo with the camera, under the request code of the button it is for. With
 * an SD card the photo is written to a file at cameraUri, which onActivityResult reads.
 */
class ConfirmCarCameraListener implements View.OnClickListener {
	final ConfirmCarActivity activity;
	private final Dialog dialog;
	private final ImageButton button;
	ConfirmCarCameraListener(ConfirmCarActivity activity, Dialog dialog, ImageButton button) {
		this.activity = activity;
		this.dialog = dialog;
		this.button = button;
	}
	@Override
	public void onClick(View view) {
		// The chooser is closed first so that it is not left over the form when the camera
		// returns.
		dialog.dismiss();
		// Identity comparison with drivingLicenseButton picks the request code; any other button
		// counts as the marketing licence. onActivityResult uses the code to decide which button
		// gets the photo.
		int requestCode = button == activity.drivingLicenseButton ? ConfirmCarActivity.drivingCameraRequest
				: ConfirmCarActivity.marketingCameraRequest;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (DeviceStateUtil.hasSdCard()) {
			// Both licences share one fixed file, so a later shot replaces the earlier file.
			// Without an SD card no output is set and cameraUri keeps its old value.
			activity.cameraUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "camera.jpg"));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
		}
		activity.startActivityForResult(intent, requestCode);
	}
}
