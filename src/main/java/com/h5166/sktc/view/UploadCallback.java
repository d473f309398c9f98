/*
 * Callback for a licence photo upload from ConfirmCarActivity. onSuccess and onFailure both end in
 * showUploadResult, which hides the loading dialog and shows a toast for success, or a failure
 * message that depends on the licence kind.
 */
package com.h5166.sktc.view;

import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Receives the file url of an uploaded licence photo; "" means the upload failed. The request code
 * tells which licence the photo was for.
 */
class UploadCallback extends AsyncCallback {
	final ConfirmCarActivity activity;
	/**
	 * Set through setRequestCode before the upload ends; if it is never set it stays 0.
	 */
	private int requestCode;
	UploadCallback(ConfirmCarActivity activity) {
		this.activity = activity;
	}
	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onFailure(BaseException exception) {
		showUploadResult("");
	}
	@Override
	public void onSuccess(Object result) {
		showUploadResult((String) result);
	}
	public void showUploadResult(String fileUrl) {
		// Hidden first, whatever the outcome.
		LoadingDialogUtil.hideLoading();
		int message;
		// A null url counts as failure too. A failure for the driving camera or gallery code gets
		// the driving message; any other code, 0 included, gets the other message.
		if (fileUrl != null && !fileUrl.equals("")) {
			message = R.string.alert_upload_success;
		} else if (requestCode == ConfirmCarActivity.drivingCameraRequest
				|| requestCode == ConfirmCarActivity.drivingGalleryRequest) {
			message = R.string.alert_upload_driving_fail;
		} else {
			message = R.string.alert_upload_marketing_fail;
		}
		Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(message),
				Toast.LENGTH_SHORT).show();
	}
}
