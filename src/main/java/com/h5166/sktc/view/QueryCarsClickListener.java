/*
 * Click handler on the Logistics home screen that launches QueryCarsActivity by explicit intent,
 * with no extras, flags or result expected.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class QueryCarsClickListener implements OnClickListener {
	final Logistics activity;

	QueryCarsClickListener(Logistics activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the vehicle search; home stays below.
		Intent intent = new Intent();
		intent.setClass(activity, QueryCarsActivity.class);
		activity.startActivity(intent);
	}
}
