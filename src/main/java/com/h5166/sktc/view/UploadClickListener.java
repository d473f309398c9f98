/*
 * Uploads the saved identity photo from ConfirmPersonActivity. It checks that a path was saved,
 * reads the file through ImageHolder, packs three strings and starts imageService.uploadImage with
 * a ConfirmPersonUploadCallback.
 */
package com.h5166.sktc.view;

import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.ImageHolder;

class UploadClickListener implements OnClickListener {
	final ConfirmPersonActivity activity;

	UploadClickListener(ConfirmPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ConfirmPersonActivity.savedImagePath == null) {
			Toast.makeText(activity, activity.getResources().getString(R.string.alert_no_person_photo), Toast.LENGTH_SHORT).show();
			// Without a saved photo only the toast shows: no loading dialog and no request.
			return;
		}
		// The tag names the identity card photo; then the file name and the Base64 content.
		ImageHolder imageHolder = new ImageHolder(ConfirmPersonActivity.savedImagePath, "myfile");
		// NO_WRAP keeps the Base64 text on one line with no line breaks.
		String[] imageparams = {"IMG_PERSON_SFZ", activity.getFileName(imageHolder.getPath()),
				Base64.encodeToString(imageHolder.getData(), Base64.NO_WRAP)};
		LoadingDialogUtil.showLoading(activity);
		activity.imageService.uploadImage(new ConfirmPersonUploadCallback(activity), imageparams);
	}
}
