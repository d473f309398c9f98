/*
 * Click handler on the Logistics home screen that launches QueryCargoActivity through an explicit
 * intent, without passing any extras or flags.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class QueryCargoClickListener implements OnClickListener {
	final Logistics activity;

	QueryCargoClickListener(Logistics activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the cargo search; home stays below.
		Intent intent = new Intent();
		intent.setClass(activity, QueryCargoActivity.class);
		activity.startActivity(intent);
	}
}
