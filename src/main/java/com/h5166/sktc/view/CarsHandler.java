package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

/**
 * A no-argument Handler binds to the looper of the constructing thread.
 */
class CarsHandler extends Handler {
	final PublishCarsActivity activity;

	CarsHandler(PublishCarsActivity args) {
		this.activity = args;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {

		}
	}
}
