package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class LoadRangeClickListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	LoadRangeClickListener(PublishCarsActivity bll) {
		this.activity = bll;
	}
	
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		// Loads provinces for the end location. statusSent makes the picker get the end city and
		// district buttons.
		activity.carsRequest.loadProvinces(new CityListCallback(activity, activity.endProvinceBtn, activity.statusSent), null);
	}
}
