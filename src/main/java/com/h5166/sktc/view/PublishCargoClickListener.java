/*
 * Home screen click handler that starts PublishCargoActivity through an explicit Intent, with the
 * Logistics activity as context.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PublishCargoClickListener implements OnClickListener {
	final Logistics activity;

	PublishCargoClickListener(Logistics activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the cargo publishing form; home stays below.
		Intent intent = new Intent();
		// setClass names the target directly, so no intent filter is matched.
		intent.setClass(activity, PublishCargoActivity.class);
		activity.startActivity(intent);
	}
}
