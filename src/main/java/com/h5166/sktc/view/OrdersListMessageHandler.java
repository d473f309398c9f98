/*
 * Android Handler that holds the OrdersListActivity. handleMessage switches on msg.what, and every
 * code falls to the default branch.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class OrdersListMessageHandler extends Handler {
	final OrdersListActivity activity;
	
	OrdersListMessageHandler(OrdersListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			default:
				break;
		}
	}
}
