/*
 * Builds the cargo search query from the route buttons and sends it from page 1. queryParams slots
 * 0 and 1 carry the start and end location, slot 2 the page and slot 5 the mode; other slots are
 * left as they are.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class QueryCargoSearchListener implements View.OnClickListener {
	
	final QueryCargoActivity activity;
	
	QueryCargoSearchListener(QueryCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View view) {
		
		// Clears the selected row so the new results start unselected.
		activity.selectedRow = 0;
		
		// Locations are joined with ";" after each part: province "P" with city "C" gives "P;C;",
		// with the 全部市 label only "P;", and 全部省 gives "".
		if(activity.startProvinceBtn.getText().toString().equals("全部省")) {
			activity.queryParams[0] = "";
		} else {
			activity.queryParams[0] = activity.startProvinceBtn.getText().toString() + ";";
			if(!activity.startCityBtn.getText().toString().equals("全部市")) {
				activity.queryParams[0] += activity.startCityBtn.getText().toString() + ";";
			}
		}
		
		if(activity.endProvinceBtn.getText().toString().equals("全部省")) {
			activity.queryParams[1] = "";
		} else {
			activity.queryParams[1] = activity.endProvinceBtn.getText().toString() + ";";
			if(!activity.endCityBtn.getText().toString().equals("全部市")) {
				activity.queryParams[1] += activity.endCityBtn.getText().toString() + ";";
			}
		}
		
		// Page is reset to 1 and written as text into slot 2.
		activity.pageNo = 1;
		activity.queryParams[2] = activity.pageNo + "";
		
		// Slot 5 follows the current mode: "2" in city-only mode, "3" otherwise.
		if(activity.cityOnly) {
			activity.queryParams[5] = "2";
		} else {
			activity.queryParams[5] = "3";        		
		}
        
		LoadingDialogUtil.showLoading(activity);
        activity.cargoQueryTask.queryCargo(activity.cargoCallback, activity.queryParams);
	 }
}
