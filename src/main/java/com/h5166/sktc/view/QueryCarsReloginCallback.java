/*
 * Receives the outcome of a background re-login started after a session-expired error on the
 * vehicle search. A Boolean result decides between refreshing the search screen and going back to
 * login. A framework failure takes the same path as a false result.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.task.AsyncCallback;

/**
 * Handles the background re-login that follows a session-expired error. True reloads this screen;
 * false or a failed call sends the user to login.
 */
class QueryCarsReloginCallback extends AsyncCallback {

	final QueryCarsActivity activity;
	QueryCarsReloginCallback(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	/**
	 * A failed login call behaves like a false result. It shows the error toast, then opens login
	 * with FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing login instance are cleared,
	 * and this screen is finished.
	 */
	@Override
	public void onFailure(BaseException exception) {
		Toast.makeText(activity.getApplicationContext(),
				activity.getResources().getString(R.string.alert_app_network_error),
				Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		intent.setClass(activity, com.h5166.sktc.view.LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		activity.finish();
	}
	
	/**
	 * success must not be null, because the if unboxes it.
	 */
	public void handleResult(Boolean success) { 
		if(success){ //log in successfully
			// onResume is called directly so the screen reloads with the restored session before
			// the toast appears.
			activity.onResume();
			Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.alert_app_reinput),
					Toast.LENGTH_SHORT).show();
		} else { //return to login page
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.alert_app_network_error),
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(activity, com.h5166.sktc.view.LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			activity.finish();
		}
	}
	
	/**
	 * The raw result is cast without a check, so it must be a Boolean. Any other type throws
	 * ClassCastException here.
	 */
	@Override
	public void onSuccess(Object objects) {
		handleResult((Boolean)objects);
	}
}
