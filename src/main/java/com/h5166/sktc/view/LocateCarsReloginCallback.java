/*
 * Re-login runs as an async task and reports a Boolean. onFailure and onSuccess both go through
 * showLoginResult, so a transport error counts as a refused login. Toasts use the application
 * context, so they can outlive the activity.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.task.AsyncCallback;

/**
 * Handles the re-login that follows an expired session on the locating screen. Success asks the
 * user to try again; failure returns to LoginActivity.
 */
class LocateCarsReloginCallback extends AsyncCallback {
	final LocateCarsActivity activity;
	LocateCarsReloginCallback(LocateCarsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onFailure(BaseException exception) {
		showLoginResult(false);
	}
	@Override
	public void onSuccess(Object result) {
		// The result must be a non-null Boolean; null throws when it is unboxed at the if in
		// showLoginResult.
		showLoginResult((Boolean) result);
	}
	public void showLoginResult(Boolean loginResult) {
		if (loginResult) {
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.alert_app_reinput),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.alert_app_network_error),
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			// CLEAR_TOP removes the screens above an existing LoginActivity in the task instead of
			// stacking a second one. Finishing this screen keeps it from staying behind the login.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			activity.finish();
		}
	}
}
