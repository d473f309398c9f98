/*
 * Click handler on the Logistics home screen that opens PublishCarsActivity through an explicit
 * intent, so Logistics stays on the back stack beneath the form.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PublishCarsClickListener implements OnClickListener {
	final Logistics activity;

	PublishCarsClickListener(Logistics activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the vehicle publishing form; home stays below.
		Intent intent = new Intent();
		intent.setClass(activity, PublishCarsActivity.class);
		activity.startActivity(intent);
	}
}
