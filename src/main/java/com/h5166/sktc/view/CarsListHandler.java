/*
 * A handler bound to the vehicle list screen. Its switch has only a default branch, so every
 * message is dropped.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class CarsListHandler extends Handler {
	final CarsListActivity activity;
	
	CarsListHandler(CarsListActivity activity) {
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
