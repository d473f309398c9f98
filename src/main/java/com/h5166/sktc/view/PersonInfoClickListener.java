/*
 * Home screen click handler that starts PersonInfoActivity through an explicit Intent, using the
 * Logistics activity as the context.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PersonInfoClickListener implements OnClickListener {
	final Logistics activity;

	PersonInfoClickListener(Logistics activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the person info; home stays below.
		Intent intent = new Intent();
		// setClass names the target class directly, so no intent filter matching takes place.
		intent.setClass(activity, PersonInfoActivity.class);
		activity.startActivity(intent);
	}
}
