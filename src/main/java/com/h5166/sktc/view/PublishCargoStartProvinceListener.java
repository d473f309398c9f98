/*
 * Click handler that loads the province list for the start picker, showing the loading dialog
 * first.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCargoStartProvinceListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PublishCargoStartProvinceListener(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		// Provinces have no parent code, so params is null here. startProvincePickerType is passed
		// along with the button.
		this.activity.publishService.loadProvinces(new PickerListCallback(activity,
				this.activity.startProvinceButton,
				this.activity.startProvincePickerType), null);
	}
}
