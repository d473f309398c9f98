/*
 * Both outcomes hide the shared loading dialog first. On success, the callback stores the
 * auto-login choice, starts Logistics with CLEAR_TOP and closes the login screen. A false result
 * or a non-server failure opens LoginFailActivity on top of the form, while a ServerException
 * shows a dialog on the form itself.
 */
package com.h5166.sktc.view;

import android.content.Intent;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.DialogHelper;
import com.h5166.sktc.support.SessionStore;

/**
 * The online or offline login: home on success, else back to the form.
 */
class LoginCallback extends AsyncCallback {
	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(Object result) {
		handleLoginResult((Boolean) result);
	}

	@Override
	public void onFailure(BaseException e) {
		LoadingDialogUtil.hideLoading();
		// LoginClickListener turned the progress state on before sending, and every path back to
		// the form must turn it off.
		activity.showLoading(false);
		// A refusal is shown with its message (a bare error code reads as wrong account or password);
		// an unreachable server or an unreadable local store gets the fail screen.
		if (e.getClass().getName().equals("com.h5166.framework.exception.ServerException")) {
			// Example: a ServerException whose message and code are both "X" gets the
			// wrong-account-or-password text. A message that differs from the code is shown as the
			// server sent it.
			String message = e.getMessage().equals(((ServerException) e).getCode())
					? activity.getString(R.string.login_account_or_password_wrong) : e.getMessage();
			new DialogHelper(activity).showMessageWithTitle(message,
					activity.getString(R.string.login_login_failure));
		} else {
			showLoginFail();
		}
	}

	public void handleLoginResult(Boolean result) {
		LoadingDialogUtil.hideLoading();
		if (result) {
			// The box decides whether the next start logs in by itself.
			SessionStore.setAutoLogin(activity.autoLoginCheck.isChecked());
			Intent intent = new Intent();
			intent.setClass(activity, Logistics.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			// Finishing the login screen means Back from the home screen does not return to the
			// form.
			activity.finish();
		} else {
			activity.showLoading(false);
			showLoginFail();
		}
	}

	private void showLoginFail() {
		Intent intent = new Intent();
		intent.setClass(activity, LoginFailActivity.class);
		activity.startActivity(intent);
	}
}
