/*
 * Click handler that moves the orders list to the vehicle tab and starts a fresh first-page cars
 * query through the shared orderCallback.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Switches to the vehicle tab and loads its first page. A tap on the open tab changes nothing.
 */
class OrdersListCarsListener implements View.OnClickListener {
	final OrdersListActivity activity;
	OrdersListCarsListener(OrdersListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.cargoTabSelected) {
			activity.cargoTabSelected = false;
			activity.cargoButton.setBackgroundResource(R.drawable.tab_left_gray);
			activity.carsButton.setBackgroundResource(R.drawable.tab_right_blue);
			// Paging restarts here: pageNumber 1 goes into slot 2 of queryParams as the string
			// "1", and lastPosition returns to 0.
			activity.pageNumber = 1;
			activity.lastPosition = 0;
			activity.queryParams[2] = activity.pageNumber + "";
			// Clearing the adapter items drops the cargo tab's rows before the vehicle results
			// arrive.
			activity.listAdapter.items.clear();
			LoadingDialogUtil.showLoading(activity);
			activity.orderService.queryCarsOrders(activity.orderCallback, activity.queryParams);
		}
	}
}
