/*
 * Loads the city list for the chosen start location and hands it to QueryCarsStartCityCallback.
 * While startLocationValue equals "123456", nothing is queried and no loading overlay appears.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.h5166.sktc.support.LoadingDialogUtil;

class StartLocationQueryListener implements OnClickListener {

	final QueryCarsActivity activity;
	StartLocationQueryListener(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if(!"123456".equals(activity.startLocationValue)) {
			LoadingDialogUtil.showLoading(activity);
			String[] params = {activity.startLocationValue};
			activity.carsQueryTask.queryCities(new QueryCarsStartCityCallback(activity), params);
		}
	}

}
