/*
 * Main-thread handler owned by LoginActivity. It holds only the activity reference and changes
 * nothing on the screen.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message is ignored, whatever its what value.
		switch (msg.what) {
		default:
			return;
		}
	}
}
