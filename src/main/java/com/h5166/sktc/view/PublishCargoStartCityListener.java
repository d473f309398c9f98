/*
 * Click handler that loads the cities of the chosen start province into a picker for
 * startCityButton.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCargoStartCityListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PublishCargoStartCityListener(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);

		// startProvinceCode is read at click time and sent as the only parameter, so the list
		// follows the last province picked.
		String[] params = { this.activity.startProvinceCode };
		this.activity.publishService.loadCities(new PickerListCallback(activity,
				this.activity.startCityButton, this.activity.startCityPickerType), params);

	}
}
