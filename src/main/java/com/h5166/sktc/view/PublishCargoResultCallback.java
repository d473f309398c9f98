/*
 * Callback for the cargo publish request. A failure re-enables the form. When the failure is a
 * ServerException whose code equals Constants.SESSION_EXPIRED_CODE, it also starts a relogin with
 * the stored account through MixedTasks. Success shows a dialog whose OK button dismisses it and
 * finishes PublishCargoActivity.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.SessionStore;

/**
 * Receives the result of the cargo publish request and closes the loading dialog on both success
 * and failure.
 */
class PublishCargoResultCallback extends AsyncCallback {

	final PublishCargoActivity activity;

	PublishCargoResultCallback(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(BaseException exception) {
		// Dismissing the dialog and re-enabling publishLayout come first, so the form is usable
		// again even when no re-login follows.
		this.activity.loadingDialog.dismiss();
		this.activity.publishLayout.setClickable(true);
		// On this server error code, log in again with the stored account
		if (exception != null
				&& exception.getClass().getName()
						.equals("com.h5166.framework.exception.ServerException")
				&& ((ServerException) exception).getCode().equals(
						Constants.SESSION_EXPIRED_CODE)) {
			// These are the stored credentials plus the device id, in this order.
			String[] loginParams = {
					SessionStore.getAccount(),
					SessionStore.getPassword(),
					ActionUtil
							.getDeviceId(this.activity
									.getApplicationContext()) };
			// The class name is compared as a string, so only an exact ServerException matches and
			// a subclass would not. The relogin runs on a new MixedTasks instance and reports to
			// PublishCargoReloginCallback.
			new MixedTasks().login(
					new PublishCargoReloginCallback(
							this.activity), loginParams);
		}
	}

	/**
	 * publishLayout is never re-enabled on this path. Pressing OK finishes the activity instead.
	 */
	public void showPublishResult(Boolean result) {
		this.activity.loadingDialog.dismiss();
		// A new Dialog is built on each success and laid out from input_alert_dialog.
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.input_alert_dialog);
		// A transparent background lets only the dialog layout show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
		TextView dialogText = (TextView) dialog
				.findViewById(R.id.alert_content);
		dialogText.setText(this.activity.getResources().getString(
				R.string.alert_publish_success));
		// The OK listener gets this callback as owner so it can reach activity and finish it.
		okButton.setOnClickListener(new PublishCargoSuccessOkListener(
				this, dialog));
		dialog.show();
	}

	@Override
	public void onSuccess(Object result) {
		// A result that is not a Boolean would throw ClassCastException at this cast.
		showPublishResult((Boolean) result);
	}
}
