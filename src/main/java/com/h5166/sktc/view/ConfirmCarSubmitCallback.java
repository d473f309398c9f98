/*
 * A new instance is made by ConfirmCarSubmitListener for each registerCar call, and both outcomes
 * close the loading dialog that the listener opened.
 */
package com.h5166.sktc.view;

import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Receives the result of the vehicle submit. Success closes the form, so the vehicle list reloads.
 */
class ConfirmCarSubmitCallback extends AsyncCallback {
	final ConfirmCarActivity activity;
	ConfirmCarSubmitCallback(ConfirmCarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onFailure(BaseException exception) {
		LoadingDialogUtil.hideLoading();
		// A plate already registered comes back with the server's own text as its code.
		String message = activity.getResources().getString(R.string.alert_app_network_error);
		// Only a ServerException, matched by exact class name and carrying that code, shows the
		// server's text. Every other failure, including a null exception, shows the network error.
		if (exception != null && exception.getClass().getName().equals("com.h5166.framework.exception.ServerException")
				&& ((ServerException) exception).getCode().equals("车牌号已注册")) {
			message = ((ServerException) exception).getCode();
		}
		Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onSuccess(Object result) {
		showSubmitResult((Boolean) result);
	}
	public void showSubmitResult(Boolean result) {
		LoadingDialogUtil.hideLoading();
		// True closes the form with a success toast. False keeps the form open with the fail
		// toast, so the user can correct it and send again.
		if (result) {
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.alert_confirm_car_success), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.alert_confirm_car_fail), Toast.LENGTH_SHORT).show();
		}
	}
}
