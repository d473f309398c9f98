/*
 * Load-more click handler that advances the shared page counter and requests that page for
 * whichever tab is open.
 */
package com.h5166.sktc.view;

import android.view.View;

/**
 * Asks for the next page of the open tab. The loading bar stands in for the load-more button until
 * OrdersLoadCallback swaps them back.
 */
class OrdersListLoadMoreListener implements View.OnClickListener {
	final OrdersListActivity activity;
	OrdersListLoadMoreListener(OrdersListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.pageNumber++;
		activity.loadingBar.setVisibility(View.VISIBLE);
		activity.loadMoreButton.setVisibility(View.GONE);
		// The page number goes into slot 2 of queryParams as text. If page 1 is showing, a click
		// sends "2".
		activity.queryParams[2] = activity.pageNumber + "";
		if (activity.cargoTabSelected) {
			activity.orderService.queryCargoOrders(activity.orderCallback, activity.queryParams);
		} else {
			activity.orderService.queryCarsOrders(activity.orderCallback, activity.queryParams);
		}
	}
}
