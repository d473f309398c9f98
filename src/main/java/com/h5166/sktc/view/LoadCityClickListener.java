package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class LoadCityClickListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	LoadCityClickListener(PublishCarsActivity bll) {
		this.activity = bll;
	}
	
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		String[] selectedStr = new String[1];
		// Cities are loaded for the currently selected start location. statusArchived sends the
		// pick to the start-district button.
		selectedStr[0] = activity.selectedStartLocation;
		activity.carsRequest.loadCities(new CityListCallback(activity, activity.startCityBtn, activity.statusArchived), selectedStr);
	}
}
