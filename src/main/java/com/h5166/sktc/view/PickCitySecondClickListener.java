package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PickCitySecondClickListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PickCitySecondClickListener(PublishCargoActivity args) {
		this.activity = args;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);

		String[] params = { this.activity.typeRequirement };
		this.activity.publishService.loadCities(
				new PickerListCallback(activity, this.activity.endCityButton,
						this.activity.fifthCode), params);
	}
}
