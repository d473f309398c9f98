/*
 * Click handler that moves the orders list to the cargo tab and starts a fresh first-page cargo
 * query through the shared orderCallback.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Switches to the cargo tab and loads its first page. A tap on the open tab changes nothing.
 */
class OrdersListCargoListener implements View.OnClickListener {
	final OrdersListActivity activity;
	OrdersListCargoListener(OrdersListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!activity.cargoTabSelected) {
			activity.cargoTabSelected = true;
			activity.cargoButton.setBackgroundResource(R.drawable.tab_left_blue);
			activity.carsButton.setBackgroundResource(R.drawable.tab_right_gray);
			// Paging restarts here: pageNumber 1 goes into slot 2 of queryParams as the string
			// "1", and lastPosition returns to 0.
			activity.pageNumber = 1;
			activity.lastPosition = 0;
			activity.queryParams[2] = activity.pageNumber + "";
			// Clearing the adapter items drops the other tab's rows before the cargo results
			// arrive.
			activity.listAdapter.items.clear();
			LoadingDialogUtil.showLoading(activity);
			activity.orderService.queryCargoOrders(activity.orderCallback, activity.queryParams);
		}
	}
}
