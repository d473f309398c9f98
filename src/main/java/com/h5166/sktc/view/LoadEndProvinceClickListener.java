/*
 * Starts the end-location picker on the publish form. The loading dialog goes up first.
 * CityListCallback gets endProvinceBtn and the picker type, and loadProvinces itself is given null
 * as its parameters.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class LoadEndProvinceClickListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	LoadEndProvinceClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		// Loads provinces for the end location. endProvincePickerType makes the picker get the end
		// city and district buttons.
		activity.carsRequest.loadProvinces(new CityListCallback(activity, activity.endProvinceBtn, activity.endProvincePickerType), null);
	}
}
