/*
 * Handles the home screen's entry to the user's own vehicle list by starting CarsListActivity with
 * an explicit intent that carries no extras.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CarsListClickListener implements OnClickListener {
	final Logistics activity;

	CarsListClickListener(Logistics activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the own vehicles; home stays below.
		Intent intent = new Intent();
		intent.setClass(activity, CarsListActivity.class);
		activity.startActivity(intent);
	}
}
