/*
 * The vehicle list stays open underneath, and ConfirmCarSubmitCallback finishing the form returns
 * the user to it.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;

/**
 * Opens ConfirmCarActivity without an id, to add a new vehicle.
 */
class ConfirmButtonListener implements View.OnClickListener {
	final CarsListActivity activity;
	ConfirmButtonListener(CarsListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.activity, ConfirmCarActivity.class);
		this.activity.startActivity(intent);
	}
}
