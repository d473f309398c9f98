/*
 * Builds the start and end region filters from the province and city buttons. It then runs a fresh
 * page-one car search with the activity's shared car callback.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.h5166.sktc.support.LoadingDialogUtil;

class RegionSearchListener implements OnClickListener {

	final QueryCarsActivity activity;
	RegionSearchListener(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		activity.selectedRow = 0;
		// A province button reading "全部省" clears the filter. Otherwise the province is written
		// followed by ";", and the city is added the same way unless its button reads "全部市". For
		// example, province P and city C give "P;C;".
		if(activity.startProvinceBtn.getText().toString().equals("全部省")) {
			activity.queryParams[0] = "";
		} else {
			activity.queryParams[0] = activity.startProvinceBtn.getText().toString() + ";";
			if(!activity.startCityBtn.getText().toString().equals("全部市")) {
				activity.queryParams[0] = activity.queryParams[0] + activity.startCityBtn.getText().toString() + ";";
			}
		}
		if(activity.endProvinceBtn.getText().toString().equals("全部省")) {
			activity.queryParams[1] = "";
		} else {
			activity.queryParams[1] = activity.endProvinceBtn.getText().toString() + ";";
			if(!activity.endCityBtn.getText().toString().equals("全部市")) {
				activity.queryParams[1] = activity.queryParams[1] + activity.endCityBtn.getText().toString() + ";";
			}
		}
		activity.pageNo = 1;
		activity.queryParams[2] = activity.pageNo+"";
		activity.carsQueryTask.queryCars(activity.carsCallback, activity.queryParams);
	}

}
