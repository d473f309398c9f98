/*
 * Returns from the login failure screen to the login form when clicked.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ReloginClickListener implements OnClickListener {
	final LoginFailActivity activity;

	ReloginClickListener(LoginFailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Back to the login form for another try.
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		// CLEAR_TOP closes any screens above an existing login form in the task instead of
		// stacking a new one, and finish then removes the failure screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
