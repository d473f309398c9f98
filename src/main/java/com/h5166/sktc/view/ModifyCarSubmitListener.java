/*
 * Example: length "9.6", weight "30", unit "T" and mobile "M" give the remark "车长9.6米, 载重30T,
 * 随车电话：M". The plate comes from the intent extra "plate", not from an input field, so it cannot be
 * changed on this form.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Sends the changed vehicle through addCar, which changes the user's car with this plate: plate,
 * no device, type, no company, and a remark that carries length, weight with its unit and the
 * mobile, for which addCar has no field of its own.
 */
class ModifyCarSubmitListener implements View.OnClickListener {
	final ModifyCarActivity activity;
	ModifyCarSubmitListener(ModifyCarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		LoadingDialogUtil.showLoading(activity);
		String[] params = { activity.getIntent().getStringExtra("plate"), "",
				activity.typeEdit.getText().toString(), "",
				"车长" + activity.lengthEdit.getText().toString() + "米, 载重"
						+ activity.weightEdit.getText().toString() + activity.weightButton.getText().toString()
						+ ", 随车电话：" + activity.mobileEdit.getText().toString() };
		// No check runs before sending, so empty fields go as empty text inside the remark.
		activity.carService.addCar(new ModifyCarCallback(activity), params);
	}
}
