package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class PersonHandler extends Handler {
	final ConfirmPersonActivity activity;

	PersonHandler(ConfirmPersonActivity activity) {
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
