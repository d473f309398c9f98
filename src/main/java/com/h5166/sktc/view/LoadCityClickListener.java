package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class LoadCityClickListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	LoadCityClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		String[] params = new String[1];
		// Cities are loaded for the currently selected start location. startCityPickerType sends the
		// pick to the start-district button.
		params[0] = activity.startProvinceCode;
		activity.carsRequest.loadCities(new CityListCallback(activity, activity.startCityBtn, activity.startCityPickerType), params);
	}
}
