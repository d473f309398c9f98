/*
 * Click handler that closes the cargo publishing screen by calling finish on its activity.
 */
package com.h5166.sktc.view;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	FinishActivityClickListener(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
