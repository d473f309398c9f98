/*
 * Loads the cities for activity.provinceCode after showing the loading dialog. RegionListCallback
 * lists them and writes the pick into cityButton.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class CityClickListener implements View.OnClickListener {
	final LocateCarsActivity activity;
	CityClickListener(LocateCarsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		String[] params = {activity.provinceCode};
		activity.carListService.loadCities(new RegionListCallback(activity, activity.cityButton), params);
	}
}
