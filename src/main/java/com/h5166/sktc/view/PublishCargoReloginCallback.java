/*
 * Async callback for the login that is retried after publishing hits an expired session. onSuccess
 * and onFailure both route into showLoginResult. A true result only shows the alert_app_reinput
 * toast and leaves the form as it is. A false result, or any failure, returns to LoginActivity and
 * finishes this screen.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.task.AsyncCallback;

/**
 * Handles the re-login that follows an expired session. The failure path and the success path each
 * show a toast.
 */
class PublishCargoReloginCallback extends AsyncCallback {

	final PublishCargoActivity activity;

	PublishCargoReloginCallback(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(BaseException exception) {
		// A failure of the relogin itself is handled the same as a refused login.
		showLoginResult(false);
	}

	@Override
	public void onSuccess(Object result) {
		// The result must be a non-null Boolean, because unboxing null throws a
		// NullPointerException.
		showLoginResult((Boolean) result);
	}

	public void showLoginResult(Boolean loginResult) {
		// On success nothing is resent here, and the form stays open with its fields.
		if (loginResult) {
			Toast.makeText(
					this.activity.getApplicationContext(),
					this.activity.getResources().getString(
							R.string.alert_app_reinput), Toast.LENGTH_SHORT)
					.show();
		} else {
			// When login fails, the user is sent to LoginActivity. CLEAR_TOP removes activities
			// above an existing instance, and this screen is finished.
			Toast.makeText(
					this.activity.getApplicationContext(),
					this.activity.getResources().getString(
							R.string.alert_app_network_error),
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(this.activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.activity.startActivity(intent);
			// The animation override follows startActivity so that it applies to this switch.
			this.activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			this.activity.finish();
		}
	}
}
