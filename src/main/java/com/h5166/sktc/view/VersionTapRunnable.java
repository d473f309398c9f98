/*
 * Clears MyApplication.versionTapped three seconds after it starts running.
 */
package com.h5166.sktc.view;

import com.h5166.framework.util.MyApplication;

/**
 * Lets a tap on the version text count for a few seconds only.
 */
class VersionTapRunnable implements Runnable {
	final VersionTextClickListener owner;

	VersionTapRunnable(VersionTextClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			// Blocks the thread running it for 3000 ms, so it belongs off the UI thread.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			// An interrupt ends the wait early, and the flag is still cleared.
			e.printStackTrace();
		}
		MyApplication.versionTapped = false;
	}
}
