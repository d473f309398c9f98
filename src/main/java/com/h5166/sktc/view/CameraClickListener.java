/*
 * Starts the camera from the person confirm screen under ConfirmPersonActivity.cameraRequest. The
 * target Uri is stored in the activity so that its result handler can find the photo.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.h5166.framework.util.DeviceStateUtil;

import java.io.File;

class CameraClickListener implements OnClickListener {
	final ConfirmPersonActivity activity;

	CameraClickListener(ConfirmPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With an SD card the camera writes to cameraUri, which onActivityResult reads; without one
		// the result carries a small bitmap in "data".
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (DeviceStateUtil.hasSdCard()) {
			// The same file name is used every time, so a new photo replaces the previous one.
			// Without an SD card, cameraUri keeps its earlier value.
			activity.cameraUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "person.jpg"));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
		}
		activity.startActivityForResult(intent, ConfirmPersonActivity.cameraRequest);
	}
}
