/*
 * Copies a fetched vehicle into the confirm form's widgets, so the user edits an existing vehicle
 * instead of typing it again.
 */
package com.h5166.sktc.view;

import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.model.MapEntity;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.support.StringUtils;

/**
 * Fills the vehicle form with a stored vehicle (CarsListActivity keys). Length and weight lose
 * their units, which the submit adds back.
 */
class CarInfoCallback extends AsyncCallback {
	final ConfirmCarActivity activity;
	CarInfoCallback(ConfirmCarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onFailure(BaseException exception) {
		// On failure the form keeps what it had, and only a network-error toast appears.
		Toast.makeText(activity.getApplicationContext(),
				activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onSuccess(Object result) {
		showCarInfo((MapEntity) result);
	}
	public void showCarInfo(MapEntity info) {
		// getCarInfo gives null when the answer cannot be read.
		if (info != null) {
			activity.plateEdit.setText(info.getString(CarsListActivity.keyPlate));
			activity.deviceEdit.setText(info.getString(CarsListActivity.keyDeviceId));
			activity.carTypeText.setText(info.getString(CarsListActivity.keyModel));
			// For example, a stored length of 9.6米 is shown as 9.6. ConfirmCarSubmitListener
			// appends 米 again when sending.
			activity.carLengthEdit.setText(StringUtils.removeSpecialChars(info.getString(CarsListActivity.keyLength)));
			activity.carWeightEdit.setText(StringUtils.removeSpecialChars(info.getString(CarsListActivity.keyWeight)));
			activity.carIdEdit.setText(info.getString(CarsListActivity.keyDriveCode));
			activity.phoneEdit.setText(info.getString(CarsListActivity.keyPhone));
			activity.carCompanyButton.setText(info.getString(CarsListActivity.keyCorpName));
			// The submit sends selectedCorpId, so it is set together with the company name shown
			// on the button; otherwise a resubmit would lose the company.
			activity.selectedCorpId = info.getString(CarsListActivity.keyCorpId);
		}
	}
}
