/*
 * Static queries of device state through system services; nothing is cached, so each call reflects
 * the moment it is made.
 */
package com.h5166.framework.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

/**
 * Device state checks: external storage, network and GPS.
 */
public class DeviceStateUtil {

	/**
	 * Whether external storage is mounted and writable.
	 */
	public static boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/**
	 * Whether the device has a connected network.
	 */
	public static boolean isNetworkAvailable() {
		// Takes the service from MyApplication, so this needs the application's onCreate to have
		// run; with no active network the info is null and the answer is false.
		ConnectivityManager cm = (ConnectivityManager) MyApplication
				.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Whether the device's GPS provider is switched on.
	 */
	public static boolean isGpsOpen(Context context) {
		LocationManager lm = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
}
