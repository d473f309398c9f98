package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PickCarCityClickListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	PickCarCityClickListener(PublishCarsActivity args) {
		this.activity = args;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		String[] params = { this.activity.selectedEndLocation };
		this.activity.carsRequest.loadCityList(
				new CityListCallback(activity,
						this.activity.endCityBtn,
						this.activity.statusClosed), params);
	}
}
