/*
 * Both paths hide the loading dialog that ModifyCarSubmitListener showed. A network failure toasts
 * an error and keeps the form open with its input. A false result toasts the modify failure and
 * also keeps the form; only true finishes it.
 */
package com.h5166.sktc.view;

import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Receives the result of the vehicle change. Success closes the form, so the vehicle list reloads.
 */
class ModifyCarCallback extends AsyncCallback {
	final ModifyCarActivity activity;
	ModifyCarCallback(ModifyCarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onFailure(BaseException exception) {
		LoadingDialogUtil.hideLoading();
		Toast.makeText(activity.getApplicationContext(),
				activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onSuccess(Object result) {
		// The cast needs a Boolean; null throws when it is unboxed in showModifyResult.
		showModifyResult((Boolean) result);
	}
	public void showModifyResult(Boolean result) {
		LoadingDialogUtil.hideLoading();
		if (result) {
			// Using the application context keeps the toast alive while the screen finishes right
			// after it.
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.alert_modify_car_success), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.alert_modify_car_fail), Toast.LENGTH_SHORT).show();
		}
	}
}
