/*
 * Runs on the main thread and turns the splash timer's message into a call to navigateNext on
 * LaunchActivity; any other message code is dropped.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class LaunchHandler extends Handler {
	final LaunchActivity activity;

	LaunchHandler(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// LaunchDelayThread sends 1 once the splash has been shown long enough.
		switch (msg.what) {
		case 1:
			activity.navigateNext();
			break;
		default:
			return;
		}
	}
}
