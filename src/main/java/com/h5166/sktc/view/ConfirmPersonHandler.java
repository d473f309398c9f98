/*
 * A handler that keeps a reference to ConfirmPersonActivity for its lifetime; its message switch
 * has only the default branch.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class ConfirmPersonHandler extends Handler {
	final ConfirmPersonActivity activity;

	ConfirmPersonHandler(ConfirmPersonActivity activity) {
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
