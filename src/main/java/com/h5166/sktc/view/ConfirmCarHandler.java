/*
 * Message handler bound to the confirm-car activity; every message falls to the default branch, so
 * handling one has no effect.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class ConfirmCarHandler extends Handler {
	final ConfirmCarActivity activity;
	
	ConfirmCarHandler(ConfirmCarActivity activity) {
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
