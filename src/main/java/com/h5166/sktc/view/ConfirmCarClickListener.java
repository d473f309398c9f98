/*
 * Opens ConfirmCarActivity for one car in the list, passing that car's id under the extra key "id"
 * and launching from the adapter's activity.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;

class ConfirmCarClickListener implements View.OnClickListener {

	final CarsListAdapter adapter;

	private final String carId;

	ConfirmCarClickListener(CarsListAdapter adapter, String carId) {
		this.adapter = adapter;
		this.carId = carId;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.adapter.activity, ConfirmCarActivity.class);
		intent.putExtra("id", carId);
		this.adapter.activity.startActivity(intent);
	}
}
