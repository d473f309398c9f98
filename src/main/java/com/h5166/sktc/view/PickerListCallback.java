/*
 * Receives an asynchronously loaded list for the cargo publishing screen and shows it in a
 * CodePickerDialog bound to one button. The pickerType fixed at construction decides which
 * dependent buttons the dialog also gets. Start or end province pickers get the matching city and
 * district buttons, city pickers get the district button, and any other type gets none. On failure
 * it hides the loading dialog and, for a session-expired server error, logs in again.
 */
package com.h5166.sktc.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;
import com.h5166.sktc.Constants;
import com.h5166.sktc.widget.dialog.CodePickerDialog;

import java.util.ArrayList;

class PickerListCallback extends AsyncCallback {

	final PublishCargoActivity activity;

	private Button button;
	/**
	 * Stays 0 with the two-argument constructor; it is compared against the activity's picker type
	 * fields to choose the dialog setup.
	 */
	private int pickerType = 0;

	public PickerListCallback(PublishCargoActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	public PickerListCallback(PublishCargoActivity activity, Button button,
			int pickerType) {
		this.activity = activity;
		this.button = button;
		this.pickerType = pickerType;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(BaseException exception) {
		// Loading is hidden on every failure; only the session-expired case goes on to log in
		// again.
		LoadingDialogUtil.hideLoading();
		// On this server error code, log in again with the stored account
		if (exception != null
				&& exception.getClass().getName()
						.equals("com.h5166.framework.exception.ServerException")
				&& ((ServerException) exception).getCode().equals(
						Constants.SESSION_EXPIRED_CODE)) {
			// Login parameters in order: stored account, stored password, device id.
			String[] loginParams = {
					SessionStore.getAccount(),
					SessionStore.getPassword(),
					ActionUtil
							.getDeviceId(this.activity
									.getApplicationContext()) };
			new MixedTasks().login(new PublishCargoReloginCallback(
					activity), loginParams);
		}
	}

	@Override
	public void onSuccess(Object result) {
		// Unchecked cast: a result that is not an ArrayList throws ClassCastException here.
		showPickerList((ArrayList<Object>) result);
	}

	public void showPickerList(ArrayList<Object> listArray) {
		LoadingDialogUtil.hideLoading();
		// An empty list shows no dialog, and only the loading indicator is hidden.
		if (!listArray.isEmpty()) {
			CodePickerDialog dialog;
			if (this.pickerType == this.activity.startProvincePickerType) {
				dialog = new CodePickerDialog(activity, button,
						this.activity.startCityButton,
						this.activity.startDistrictButton, this.pickerType);
			} else if (this.pickerType == this.activity.endProvincePickerType) {
				dialog = new CodePickerDialog(activity, button,
						this.activity.endCityButton,
						this.activity.endDistrictButton, this.pickerType);
			} else if (this.pickerType == this.activity.startCityPickerType) {
				dialog = new CodePickerDialog(activity, button,
						this.activity.startDistrictButton, this.pickerType);
			} else if (this.pickerType == this.activity.endCityPickerType) {
				dialog = new CodePickerDialog(activity, button,
						this.activity.endDistrictButton, this.pickerType);
			} else {
				// Unknown picker types get no dependent button.
				dialog = new CodePickerDialog(activity, button, null,
						this.pickerType);
			}
			// A transparent window background, so only the dialog's own layout shows.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setItems(listArray);
			dialog.show();
		}
	}
}
