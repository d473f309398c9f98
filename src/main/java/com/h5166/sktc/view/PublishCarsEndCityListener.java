/*
 * Loads the cities of the chosen end province, with endProvinceCode as the only parameter, and
 * hands them to a CityListCallback that fills endCityBtn while the loading dialog shows.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCarsEndCityListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	PublishCarsEndCityListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		String[] params = { this.activity.endProvinceCode };
		this.activity.carsRequest.loadCityList(
				new CityListCallback(activity,
						this.activity.endCityBtn,
						this.activity.endCityPickerType), params);
	}
}
