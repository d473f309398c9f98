/*
 * Handler holding a reference to PublishCarsActivity; handleMessage switches on message.what but
 * has no cases, so every message is ignored.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

/**
 * A no-argument Handler binds to the looper of the constructing thread.
 */
class PublishCarsHandler extends Handler {
	final PublishCarsActivity activity;

	PublishCarsHandler(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {

		}
	}
}
