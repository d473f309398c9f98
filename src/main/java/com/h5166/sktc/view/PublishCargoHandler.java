/*
 * Handler tied to PublishCargoActivity whose message switch has no cases, so every message it
 * receives is ignored.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class PublishCargoHandler extends Handler {

	final PublishCargoActivity activity;
	
	PublishCargoHandler(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		}
	}
}
