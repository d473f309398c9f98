package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class ConfirmedCarsClickListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	ConfirmedCarsClickListener(PublishCarsActivity bll) {
		this.activity = bll;
	}
	
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		// Loads provinces for the start location. statusNew makes the picker get the start city
		// and district buttons.
		activity.carsRequest.loadProvinces(new CityListCallback(activity, activity.startProvinceBtn, activity.statusNew), null);
	}
}
