/*
 * Opens ResetPasswordsActivity from the login screen with an explicit intent that carries no
 * extras, so the reset screen gets nothing from the login form.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ForgotPasswordClickListener implements OnClickListener {
	final LoginActivity activity;

	ForgotPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the password reset on top; login stays in the back stack.
		Intent intent = new Intent();
		intent.setClass(activity, ResetPasswordsActivity.class);
		activity.startActivity(intent);
	}
}
