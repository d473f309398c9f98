/*
 * Click handler that loads the cities of the chosen destination province into a picker for
 * endCityButton.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCargoEndCityListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PublishCargoEndCityListener(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);

		// endProvinceCode is read at click time and sent as the only parameter, so the list
		// follows the last province picked.
		String[] params = { this.activity.endProvinceCode };
		this.activity.publishService.loadCities(
				new PickerListCallback(activity, this.activity.endCityButton,
						this.activity.endCityPickerType), params);
	}
}
