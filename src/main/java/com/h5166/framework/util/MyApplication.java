/*
 * Holds the process-wide application instance and plain static flags that screens, services and
 * receivers read and set. All of them return to their defaults when the process starts again.
 */
package com.h5166.framework.util;

import android.app.Application;

/**
 * The application object, and the app-wide flags the screens and receivers share.
 */
public class MyApplication extends Application {

	/**
	 * Null until onCreate runs; ToastUtils, DeviceStateUtil and LocalUserStore all rely on it
	 * being set.
	 */
	private static MyApplication instance;

	public static boolean autoLogin = false;

	public static boolean loggedIn = false;

	public static boolean loggedOut = false;

	/** Set by the push receiver before it opens the cargo screen: Back there returns to the home screen. */
	public static boolean fromNotification = false;

	/** When non-null, the query screens show the tab bar instead of the title. */
	public static Object tabHost = null;

	public static boolean gpsEnabled = true;

	public static boolean soundEnabled = true;

	public static boolean restartRequested = false;

	public static boolean versionTapped = false;

	public static boolean pushBound = false;

	public static boolean pushStarted = false;

	/** The push and upload services start once per process, on the first logged-in chance. */
	public static boolean needStartUploadService = true;

	public static boolean locationStarted = false;

	/**
	 * The application, usable as a Context once onCreate has run.
	 */
	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set right after super.onCreate, which Android runs before the app's activities, services
		// and receivers are created.
		instance = this;
	}
}
