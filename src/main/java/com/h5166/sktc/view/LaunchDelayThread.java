/*
 * Sleeps off the main thread for 2000 ms, then posts message 1 to the activity's handler. An
 * interrupt only cuts the wait short; the message is still sent.
 */
package com.h5166.sktc.view;

/**
 * Keeps the splash up for a moment, then tells LaunchHandler to leave it.
 */
class LaunchDelayThread extends Thread {
	final LaunchActivity activity;

	LaunchDelayThread(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.handler.sendEmptyMessage(1);
	}
}
