/*
 * Switches the query-cars screen back to region mode if city-only mode is on, then reruns the car
 * search from page one.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.h5166.R;

class TabResetListener implements OnClickListener {

	final QueryCarsActivity activity;
	TabResetListener(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Unlike CityTabSwitchListener, this never enters city-only mode. A click while already in
		// region mode only refreshes the search, leaving queryParams[5] unchanged.
		if(activity.cityOnly) {
			activity.cityOnly = false;
			activity.startLocationTxt.setText(activity.getResources().getString(R.string.query_cars_start_location));
			activity.endLocationTxt.setText(activity.getResources().getString(R.string.query_cars_end_location));
			activity.endLocationTxt.setTextSize(20.0F);
			activity.endProvinceBtn.setVisibility(View.VISIBLE);
			activity.endCityBtn.setVisibility(View.VISIBLE);
			activity.cityBtn.setBackgroundResource(R.drawable.tab_right_gray);
			activity.blockBtn.setBackgroundResource(R.drawable.tab_left_blue);
			activity.queryParams[5] = "3";
		}
		activity.pageNo = 1;
		activity.selectedRow = 0;
		activity.queryParams[2] = activity.pageNo+"";
		activity.carsQueryTask.queryCars(activity.carsCallback, activity.queryParams);
	}

}
