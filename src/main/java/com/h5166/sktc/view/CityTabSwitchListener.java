/*
 * Flips the query-cars screen between its city-only mode and its start/end region mode. It
 * relabels the location texts, hides or shows the end province and city buttons, and swaps which
 * tab looks selected. Each click then restarts the car search from page one, with the new mode
 * written to queryParams[5].
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.h5166.R;

class CityTabSwitchListener implements OnClickListener {

	final QueryCarsActivity activity;
	CityTabSwitchListener(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if(!activity.cityOnly) {
			activity.cityOnly = true;
			activity.startLocationTxt.setText(activity.getResources().getString(R.string.query_cars_city_txt));
			activity.endLocationTxt.setText(activity.getResources().getString(R.string.query_cars_city_tip));
			activity.endLocationTxt.setTextSize(14.0F);
			activity.endProvinceBtn.setVisibility(View.GONE);
			activity.endCityBtn.setVisibility(View.GONE);
			activity.cityBtn.setBackgroundResource(R.drawable.tab_right_blue);
			activity.blockBtn.setBackgroundResource(R.drawable.tab_left_gray);
			// City-only searches send mode "2" in the query parameters, and the other branch
			// writes "3".
			activity.queryParams[5] = "2";
		} else {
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
		// Page and selected row are reset before the query so the new results do not continue the
		// old page count.
		activity.pageNo = 1;
		activity.selectedRow = 0;
		activity.queryParams[2] = activity.pageNo+"";
		activity.carsQueryTask.queryCars(activity.carsCallback, activity.queryParams);
	}

}
