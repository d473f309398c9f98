/*
 * Click handler on the Logistics home screen that starts SettingsActivity with a plain explicit
 * intent.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SettingsClickListener implements OnClickListener {
	final Logistics activity;

	SettingsClickListener(Logistics activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the settings; home stays below.
		Intent intent = new Intent();
		intent.setClass(activity, SettingsActivity.class);
		activity.startActivity(intent);
	}
}
