/*
 * Handler tied to ProtocolActivity whose message switch has no cases, so every message it receives
 * is ignored.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class ProtocolHandler extends Handler {

	final ProtocolActivity activity;
	
	ProtocolHandler(ProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		}
	}
}
