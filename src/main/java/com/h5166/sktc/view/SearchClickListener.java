/*
 * Builds the search query from the screen's current mode and pickers, resets the paging state,
 * shows the loading dialog and starts carListService.loadCars with searchCallback. The mode is
 * read from the plate field's visibility, which SingleSearchClickListener turns on.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Runs a new located-vehicle search from page 1. Index 0 carries the plate in plate mode (the
 * plate field showing), else the most precise place picked (city, else province, else "" for
 * all); index 1 the vehicle type in area mode ("" for all), and index 2 the page.
 */
class SearchClickListener implements View.OnClickListener {
	final LocateCarsActivity activity;
	SearchClickListener(LocateCarsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if (activity.carInfoEdit.getVisibility() == View.VISIBLE) {
			// toUpperCase uses the default locale; "ab123" becomes "AB123".
			activity.queryParams[0] = activity.carInfoEdit.getText().toString().toUpperCase();
			// The vehicle type is not a filter in plate mode.
			activity.queryParams[1] = "";
		} else {
			String allProvinces = activity.getResources().getString(R.string.query_all_province);
			String allCities = activity.getResources().getString(R.string.query_all_city);
			String allTypes = activity.getResources().getString(R.string.locate_cars_all_type);
			// Picker texts are compared with the "all" labels: a city button at its "all" label
			// and a province button showing "X" give "X"; a named city wins over any province.
			if (!activity.cityButton.getText().toString().equals(allCities)) {
				activity.queryParams[0] = activity.cityButton.getText().toString();
			} else if (!activity.provinceButton.getText().toString().equals(allProvinces)) {
				activity.queryParams[0] = activity.provinceButton.getText().toString();
			} else {
				activity.queryParams[0] = "";
			}
			activity.queryParams[1] = activity.typeButton.getText().toString().equals(allTypes) ? ""
					: activity.typeButton.getText().toString();
		}
		// A new search restarts at page 1 and the top of the list, which also lets showCarList
		// tell the total again.
		activity.currentPage = 1;
		activity.isLoadingMore = false;
		activity.selectedIndex = 0;
		// The page goes in as a string, here "1".
		activity.queryParams[2] = "" + activity.currentPage;
		LoadingDialogUtil.showLoading(activity);
		activity.carListService.loadCars(activity.searchCallback, activity.queryParams);
	}
}
