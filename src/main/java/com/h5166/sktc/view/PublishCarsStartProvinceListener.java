/*
 * Shows the loading dialog and requests the province list with no parameters, passing
 * startProvinceBtn to CityListCallback so the chosen province lands on the start side of the
 * publish form.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCarsStartProvinceListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	PublishCarsStartProvinceListener(PublishCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		// Loads provinces for the start location. startProvincePickerType makes the picker get the
		// start city and district buttons.
		activity.carsRequest.loadProvinces(new CityListCallback(activity, activity.startProvinceBtn, activity.startProvincePickerType), null);
	}
}
