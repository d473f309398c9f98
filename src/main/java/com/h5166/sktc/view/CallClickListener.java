/*
 * Handles a tap on the login-failure screen's call button by dialling a fixed number through
 * ActionUtil, with the activity as context.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.h5166.sktc.support.ActionUtil;

class CallClickListener implements OnClickListener {
	final LoginFailActivity activity;

	CallClickListener(LoginFailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// dial the service number
		ActionUtil.dial("4001234567", activity);
	}
}
