/*
 * Receives a province or city list for the locate screen and opens a RegionPickerDialog over it.
 * The constructor used decides the picker: with only a target button the picker gets that button,
 * and with a city button it gets both. An expired session starts a background login whose outcome
 * goes to LocateCarsReloginCallback.
 */
package com.h5166.sktc.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.Constants;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;
import com.h5166.sktc.widget.dialog.RegionPickerDialog;

import java.util.ArrayList;

/**
 * Opens the province or city picker of the locating screen with the loaded list. Built with a
 * city button, the list is provinces.
 */
class RegionListCallback extends AsyncCallback {
	final LocateCarsActivity activity;
	private final Button button;
	/**
	 * Stays null unless the three-argument constructor sets it. showPicker tests it to choose the
	 * picker constructor.
	 */
	private Button cityButton;
	RegionListCallback(LocateCarsActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}
	RegionListCallback(LocateCarsActivity activity, Button button, Button cityButton) {
		this(activity, button);
		this.cityButton = cityButton;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onFailure(BaseException exception) {
		// Hidden before any branch, so the overlay goes away on every failure, including one that
		// leads to a re-login.
		LoadingDialogUtil.hideLoading();
		// The class name must equal ServerException exactly, so subclasses fall through and only
		// the overlay is hidden.
		if (exception != null && exception.getClass().getName().equals("com.h5166.framework.exception.ServerException")
				&& ((ServerException) exception).getCode().equals(Constants.SESSION_EXPIRED_CODE)) {
			// Account, password and device id, in the order login takes them.
			String[] params = {SessionStore.getAccount(), SessionStore.getPassword(),
					ActionUtil.getDeviceId(activity.getApplicationContext())};
			new MixedTasks().login(new LocateCarsReloginCallback(activity), params);
		}
	}
	@Override
	public void onSuccess(Object result) {
		// The raw result is cast to ArrayList. Another type throws ClassCastException here.
		showPicker((ArrayList) result);
	}
	public void showPicker(ArrayList list) {
		LoadingDialogUtil.hideLoading();
		// An empty list opens no picker.
		if (!list.isEmpty()) {
			RegionPickerDialog dialog = cityButton == null ? new RegionPickerDialog(activity, button)
					: new RegionPickerDialog(activity, button, cityButton);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setItems(list);
			dialog.show();
		}
	}
}
