package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class PickCarDistrictClickListener implements View.OnClickListener {

	final PublishCarsActivity activity;

	PickCarDistrictClickListener(PublishCarsActivity args) {
		this.activity = args;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		String[] params = { this.activity.selectedCarWeight };
		this.activity.carsRequest.loadDistrictList(new CityListCallback(activity,
				this.activity.endDistrictBtn), params);
	}

}
