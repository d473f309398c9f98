/*
 * Message handler bound to the map activity; every message falls to the default branch, so
 * handling one has no effect.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class CarsMapHandler extends Handler {
	final CarsMapActivity activity;
	
	CarsMapHandler(CarsMapActivity activity) {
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
