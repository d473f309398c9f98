/*
 * Click handler on LocateCarsActivity that shows the loading dialog and asks carListService for
 * the province list. It hands RegionListCallback both the province and city buttons.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class ProvinceClickListener implements View.OnClickListener {
	final LocateCarsActivity activity;
	ProvinceClickListener(LocateCarsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		activity.carListService.loadProvinces(new RegionListCallback(activity,
				activity.provinceButton, activity.cityButton), null);
	}
}
