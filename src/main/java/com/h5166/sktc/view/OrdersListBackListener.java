/*
 * Closes the orders list screen: a tap on the attached view finishes the OrdersListActivity given
 * at construction.
 */
package com.h5166.sktc.view;

import android.view.View;

class OrdersListBackListener implements View.OnClickListener {
	final OrdersListActivity activity;
	OrdersListBackListener(OrdersListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
