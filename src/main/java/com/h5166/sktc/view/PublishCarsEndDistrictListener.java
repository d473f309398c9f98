/*
 * Loads the districts of the chosen end city, with endCityCode as the only request parameter, and
 * lets CityListCallback fill endDistrictBtn while the loading dialog is up.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCarsEndDistrictListener implements View.OnClickListener {

	final PublishCarsActivity activity;

	PublishCarsEndDistrictListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		String[] params = { this.activity.endCityCode };
		this.activity.carsRequest.loadDistrictList(new CityListCallback(activity,
				this.activity.endDistrictBtn), params);
	}

}
