/*
 * Receives the result of the login that PublishCarsResultCallback starts when a publish request
 * fails with an expired session. Both onSuccess and onFailure go through handleLoginResult, so a
 * true result keeps the user on the form with a prompt to submit again. A false result, or any
 * login failure, shows a network error and ends the publish screen in favour of LoginActivity.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.task.AsyncCallback;

/**
 * Callback for the automatic re-login that runs after a server auth failure.
 */
class PublishCarsReloginCallback extends AsyncCallback {
	
	final PublishCarsActivity activity;
	
	/**
	 * 认证失败，调用登录接口
	 */
	PublishCarsReloginCallback(PublishCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onFailure(BaseException e) {
		// The stored account was refused or not reached: logging in again with it would fail the
		// same way, so the user goes to the login screen.
		handleLoginResult(false);
	}
	
	public void handleLoginResult(Boolean response) {
		boolean loginSuccess = response;
		// The login succeeded, but the failed request is not replayed here, so the user is asked
		// to submit again.
		if(loginSuccess) {
			Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.alert_app_reinput), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
			// CLEAR_TOP drops any screens above an existing LoginActivity, and finish() then
			// closes the publish form so Back does not return to it.
			Intent intent = new Intent();
	   	     	intent.setClass(activity, LoginActivity.class);
	   	     	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   	     	activity.startActivity(intent);
	   	     	activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out); 
	   	     	activity.finish();
		}
	}
	
	@Override
	public void onSuccess(Object response) {
		// The login task is expected to deliver a Boolean; the cast fails on any other result
		// type.
		handleLoginResult((Boolean) response);
	}
}
