/*
 * Click handler for the start province button of the vehicle search. The result handling and the
 * hiding of the overlay happen later, in the callback.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.h5166.sktc.support.LoadingDialogUtil;

class QueryCarsStartProvinceClickListener implements OnClickListener {

	/**
	 * Supplies both the context for the overlay and the shared query task.
	 */
	final QueryCarsActivity activity;
	QueryCarsStartProvinceClickListener(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Shows the overlay, then fetches the province list with no parameters and passes it to
		// QueryCarsStartProvinceCallback.
		LoadingDialogUtil.showLoading(activity);
		// 获取某些预制数据
		activity.carsQueryTask.queryProvinces(new QueryCarsStartProvinceCallback(activity), null);
	}

}
