/*
 * Loads the city list for the chosen end location and shows it through AreaListCallback, which
 * hides the loading overlay again. No query runs and no overlay appears while endLocationValue
 * equals "123456".
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.h5166.sktc.support.LoadingDialogUtil;

class EndLocationQueryListener implements OnClickListener {

	final QueryCarsActivity activity;
	EndLocationQueryListener(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if(!"123456".equals(activity.endLocationValue)) {
			LoadingDialogUtil.showLoading(activity);
			String[] params = {activity.endLocationValue};
			activity.carsQueryTask.queryCities(new AreaListCallback(activity), params);
		}
	}
	
}
