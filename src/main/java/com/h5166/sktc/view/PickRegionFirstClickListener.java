package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PickRegionFirstClickListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PickRegionFirstClickListener(PublishCargoActivity args) {
		this.activity = args;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		this.activity.publishService.loadProvinces(new PickerListCallback(activity,
				this.activity.startProvinceButton,
				this.activity.defaultLengthCode), null);
	}
}
