package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PickRegionSecondClickListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PickRegionSecondClickListener(PublishCargoActivity args) {
		this.activity = args;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		this.activity.publishService.loadProvinces(new PickerListCallback(activity,
				this.activity.endProvinceButton, this.activity.secondCode),
				null);

	}
}
