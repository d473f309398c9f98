/*
 * Login screen handler for the register link. It opens the Register activity with an explicit
 * intent and passes no data.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RegisterClickListener implements OnClickListener {
	/**
	 * Serves as both the intent's context and the launcher.
	 */
	final LoginActivity activity;

	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens registration on top; login stays in the back stack.
		Intent intent = new Intent();
		intent.setClass(activity, Register.class);
		activity.startActivity(intent);
	}
}
