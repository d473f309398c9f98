package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;

class ConfirmCarClickListener implements View.OnClickListener {

	final CarsListAdapter activity;

	private final String carId;

	ConfirmCarClickListener(CarsListAdapter args, String carId) {
		this.activity = args;
		this.carId = carId;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.activity.activity, ConfirmCarActivity.class);
		intent.putExtra("id", carId);
		this.activity.activity.startActivity(intent);
	}
}
