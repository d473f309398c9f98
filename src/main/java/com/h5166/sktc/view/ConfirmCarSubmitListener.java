/*
 * Builds the registration request from the form and hands it to vehicleTasks.registerCar.
 * ConfirmCarSubmitCallback then closes the loading dialog and reports the outcome.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;

/**
 * Sends the vehicle form for authentication once it validates. The slots follow registerCar:
 * plate, device, type, length, weight, driving licence number, phone, auth status "2" (being
 * authenticated), company id, owner name and owner mobile.
 */
class ConfirmCarSubmitListener implements View.OnClickListener {
	final ConfirmCarActivity activity;
	ConfirmCarSubmitListener(ConfirmCarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// When validateInput rejects the form, nothing is shown or sent.
		if (activity.validateInput()) {
			LoadingDialogUtil.showLoading(activity);
			// Units are added here: length gets 米, and weight gets the text of carWeightButton, so
			// 10 with 吨 sends 10吨. The plate is upper-cased, so 京a12345 sends 京A12345.
			String[] params = {
					activity.plateEdit.getText().toString().toUpperCase(),
					activity.deviceEdit.getText().toString(),
					activity.carTypeText.getText().toString(),
					activity.carLengthEdit.getText().toString() + "米",
					activity.carWeightEdit.getText().toString() + activity.carWeightButton.getText().toString(),
					activity.carIdEdit.getText().toString(),
					activity.phoneEdit.getText().toString(),
					CarsListActivity.statusAuthing,
					activity.selectedCorpId,
					SessionStore.getRealName(),
					SessionStore.getMobile() };
			activity.vehicleTasks.registerCar(new ConfirmCarSubmitCallback(activity), params);
		}
	}
}
