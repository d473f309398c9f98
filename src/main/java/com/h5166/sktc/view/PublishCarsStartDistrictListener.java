/*
 * Loads the districts of the chosen start city, with startCityCode as the single parameter, and
 * lets CityListCallback fill startDistrictBtn; the loading dialog shows until the reply.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCarsStartDistrictListener implements View.OnClickListener {

	final PublishCarsActivity activity;

	PublishCarsStartDistrictListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		String[] params = { this.activity.startCityCode };
		this.activity.carsRequest.loadDistrictList(new CityListCallback(activity,
				this.activity.startDistrictBtn), params);
	}
}
