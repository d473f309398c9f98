/*
 * Handler owned by the password change screen. It holds only the activity reference and changes
 * nothing, whatever is posted to it.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class ModifyPasswordMessageHandler extends Handler {
	final ModifyPasswordsActivity activity;

	ModifyPasswordMessageHandler(ModifyPasswordsActivity activity) {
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
