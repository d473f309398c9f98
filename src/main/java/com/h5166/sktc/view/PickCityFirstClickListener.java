package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PickCityFirstClickListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PickCityFirstClickListener(PublishCargoActivity args) {
		this.activity = args;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);

		String[] params = { this.activity.lengthRequirement };
		this.activity.publishService.loadCities(new PickerListCallback(activity,
				this.activity.startCityButton, this.activity.thirdCode), params);

	}
}
