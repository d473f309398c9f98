package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class PublishCargoHandler extends Handler {

	final PublishCargoActivity activity;
	
	PublishCargoHandler(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message arg0) {
		// There are no cases, so every message it receives is ignored.
		switch (arg0.what) {
		}
	}
}
