/*
 * Click handler that requests the districts of startCityCode and shows them in a picker for
 * startDistrictButton.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCargoStartDistrictListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PublishCargoStartDistrictListener(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);

		String[] params = { this.activity.startCityCode };
		// Unlike the province and city pickers, this callback is built without a picker type.
		this.activity.publishService.loadDistricts(new PickerListCallback(activity,
				this.activity.startDistrictButton), params);
	}
}
