/*
 * Home screen click handler that opens OrdersListActivity with an explicit intent and no extras.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class QueryOrdersClickListener implements OnClickListener {
	/**
	 * The home activity serves as both the intent's context and the launcher.
	 */
	final Logistics activity;

	QueryOrdersClickListener(Logistics activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the list of own offers; home stays below.
		Intent intent = new Intent();
		intent.setClass(activity, OrdersListActivity.class);
		activity.startActivity(intent);
	}
}
