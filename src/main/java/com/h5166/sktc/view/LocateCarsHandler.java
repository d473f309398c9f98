/*
 * Main-thread handler for LocateCarsActivity. Its switch has only a default branch, so every
 * message is dropped.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class LocateCarsHandler extends Handler {
	final LocateCarsActivity activity;
	
	LocateCarsHandler(LocateCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			default:
				break;
		}
	}
}
