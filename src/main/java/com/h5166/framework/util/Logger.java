/*
 * Every message goes out at debug level under the same tag, so they can be filtered together.
 */
package com.h5166.framework.util;

import android.util.Log;

/**
 * Debug log output under one tag.
 */
public class Logger {

	private static final String TAG = "app_debug";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
