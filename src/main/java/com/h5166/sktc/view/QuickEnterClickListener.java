/*
 * Login screen shortcut that skips sign-in and goes straight to the Logistics home activity.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class QuickEnterClickListener implements OnClickListener {
	final LoginActivity activity;

	QuickEnterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Enters the home screen as a guest, with no session.
		Intent intent = new Intent();
		intent.setClass(activity, Logistics.class);
		activity.startActivity(intent);
		// Finishing login removes it from the back stack, so Back from home does not return to it.
		activity.finish();
	}
}
