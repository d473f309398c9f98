package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PickDistrictSecondClickListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PickDistrictSecondClickListener(PublishCargoActivity args) {
		this.activity = args;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		String[] params = { this.activity.widthRequirement };
		this.activity.publishService.loadDistricts(new PickerListCallback(activity,
				this.activity.endDistrictButton), params);
	}
}
