/*
 * Turns the result of the person photo upload into feedback on ConfirmPersonActivity. Success and
 * failure both go through handleUploadResult, which hides the shared loading dialog and picks a
 * toast by whether a URL came back. Failure passes "", so it takes the same path as an empty
 * answer from the server.
 */
package com.h5166.sktc.view;

import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * The photo upload: the server's file URL on success, "" on failure.
 */
class ConfirmPersonUploadCallback extends AsyncCallback {
	final ConfirmPersonActivity activity;

	ConfirmPersonUploadCallback(ConfirmPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(Object result) {
		// The cast expects the upload task to deliver a String; a null result falls into the
		// failure toast.
		handleUploadResult((String) result);
	}

	@Override
	public void onFailure(BaseException e) {
		handleUploadResult("");
	}

	public void handleUploadResult(String fileUrl) {
		LoadingDialogUtil.hideLoading();
		// On success the screen closes; person info reloads the auth state on its return.
		if (fileUrl != null && !fileUrl.equals("")) {
			Toast.makeText(activity, activity.getResources().getString(R.string.alert_person_photo_uploaded), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.alert_person_photo_upload_fail), Toast.LENGTH_SHORT).show();
		}
	}
}
