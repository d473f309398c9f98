/*
 * Login button handler. After validation passes, it shows the progress state and then starts
 * loginWithDeviceId. A failed check sends nothing and leaves the form as it is.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

class LoginClickListener implements OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is sent unless account and password pass validateInput.
		if (activity.validateInput()) {
			activity.showLoading(true);
			activity.loginWithDeviceId();
		}
	}
}
