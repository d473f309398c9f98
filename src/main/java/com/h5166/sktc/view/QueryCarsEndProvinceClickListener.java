/*
 * Click handler for the end province button on QueryCarsActivity: it shows the loading overlay,
 * then starts the parameterless province query on carsQueryTask with a new callback for every tap.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.h5166.sktc.support.LoadingDialogUtil;

class QueryCarsEndProvinceClickListener implements OnClickListener {
	final QueryCarsActivity activity;
	QueryCarsEndProvinceClickListener(QueryCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Runs the same province query as the start province button, but QueryCarsEndProvinceCallback shows the result
		// as a picker for the end location.
		LoadingDialogUtil.showLoading(activity);
		// 获取某些预制数据
		activity.carsQueryTask.queryProvinces(new QueryCarsEndProvinceCallback(activity), null);
	}

}
