/*
 * Click handler that requests the districts of endCityCode and shows them in a picker for
 * endDistrictButton.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCargoEndDistrictListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PublishCargoEndDistrictListener(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		String[] params = { this.activity.endCityCode };
		// Unlike the province and city pickers, this callback is built without a picker type.
		this.activity.publishService.loadDistricts(new PickerListCallback(activity,
				this.activity.endDistrictButton), params);
	}
}
