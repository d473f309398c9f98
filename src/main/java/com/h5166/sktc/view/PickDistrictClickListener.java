package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PickDistrictClickListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PickDistrictClickListener(PublishCargoActivity args) {
		this.activity = args;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);

		String[] params = { this.activity.amountRequirement };
		this.activity.publishService.loadDistricts(new PickerListCallback(activity,
				this.activity.startDistrictButton), params);
	}
}
