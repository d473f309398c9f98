/*
 * Switches QueryCargoActivity into city-only cargo search and reruns the query from page 1.
 * Entering the mode relabels the location texts, hides the end province and city buttons, swaps
 * the tab backgrounds and sets query slot 5 to "2".
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;
import com.h5166.sktc.support.LoadingDialogUtil;

class SwitchCargoModeListener implements View.OnClickListener {
	
	final QueryCargoActivity activity;
	
	SwitchCargoModeListener(QueryCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		// Only switches into city-only mode. In that mode a tap just reruns the query from page
		// 1.
		if (!activity.cityOnly) {
			activity.cityOnly = true;
			activity.startLocationTxt.setText(activity.getResources().getString(R.string.query_cargo_city_txt));
			activity.endLocationTxt.setText(activity.getResources().getString(R.string.query_cargo_city_tip));
			// The size value is in scaled pixels, the default unit of setTextSize.
			activity.endLocationTxt.setTextSize(14);
			activity.endProvinceBtn.setVisibility(View.GONE);
			activity.endCityBtn.setVisibility(View.GONE);
			activity.cityBtn.setBackgroundResource(R.drawable.tab_right_blue);
				activity.blockBtn.setBackgroundResource(R.drawable.tab_left_gray);
				
			// Sets the same mode value that QueryCargoSearchListener writes when cityOnly is true.
			activity.queryParams[5] = "2";
		} 
		
		// Paging and row selection are reset on every tap, in either mode, before the loading
		// dialog and query.
		activity.pageNo = 1;
		activity.selectedRow = 0;
		activity.queryParams[2] = activity.pageNo + "";
		LoadingDialogUtil.showLoading(activity);
		activity.cargoQueryTask.queryCargo(activity.cargoCallback, activity.queryParams);
	}
}
