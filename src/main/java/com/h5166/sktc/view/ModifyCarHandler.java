/*
 * Handler bound to ModifyCarActivity. Its switch has only an empty default, so every message has
 * no effect.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class ModifyCarHandler extends Handler {
	final ModifyCarActivity activity;
	
	ModifyCarHandler(ModifyCarActivity activity) {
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
