/*
 * Async callback for the login that is retried after a person info update fails. onResult and
 * onError both go through handleResult. A true result rebuilds and reloads the screen and shows
 * the alert_app_reinput toast. A false result shows a network alert toast and returns to
 * LoginActivity.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;

/**
 * Handles the relogin started after a failed update. A failing relogin returns to login, as a
 * refused one does.
 */
class PersonInfoUpdateReloginCallback extends AsyncCallback {

	final PersonInfoActivity activity;
	
	PersonInfoUpdateReloginCallback(PersonInfoActivity activity) {
		this.activity = activity;
	}

	public void handleResult(Boolean result) {
		if (result) {
			// Calling onCreate with a null bundle rebuilds the screen; onResume, where the screen
			// loads its data, fills it from the refreshed session.
			activity.onCreate(null);
			activity.onResume();
			String success_tip = activity.getResources().getString(R.string.alert_app_reinput);
			Toast.makeText(activity.getApplicationContext(), success_tip, Toast.LENGTH_SHORT).show();
		} else {
			String tip_msg = activity.getResources().getString(R.string.alert_app_network_error);
			Toast.makeText(activity.getApplicationContext(), tip_msg, Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			// CLEAR_TOP reuses an existing LoginActivity in the task and drops the screens above
			// it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			// Finishing after login starts removes the info screen, so going back from login does
			// not return to it.
			activity.finish();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onError(BaseException error) {
		// Any error in the relogin is handled as a refused login.
		handleResult(false);
	}

	@Override
	public void onResult(Object result) {
		// A result that is not a Boolean would throw ClassCastException at this cast.
		handleResult((Boolean) result);
	}

}
