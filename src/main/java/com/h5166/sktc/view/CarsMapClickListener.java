/*
 * Connects the home screen's vehicle map entry to LocateCarsActivity with an explicit intent that
 * carries no extras.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CarsMapClickListener implements OnClickListener {
	final Logistics activity;

	CarsMapClickListener(Logistics activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the vehicle locating search; home stays below.
		Intent intent = new Intent();
		intent.setClass(activity, LocateCarsActivity.class);
		activity.startActivity(intent);
	}
}
