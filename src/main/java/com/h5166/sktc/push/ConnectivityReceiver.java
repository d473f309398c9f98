/*
 * Reacts to connectivity broadcasts by asking the NotificationService it was built with to connect
 * when the active network is connected, or to disconnect when there is no active network at all.
 */
package com.h5166.sktc.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityReceiver extends BroadcastReceiver {

	private static final String LOGTAG = LogTag.buildLogTag(ConnectivityReceiver.class);

	private NotificationService notificationService;

	public ConnectivityReceiver(NotificationService notificationService) {
		this.notificationService = notificationService;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(LOGTAG, "ConnectivityReceiver.onReceive()...");
		String action = intent.getAction();
		Log.d(LOGTAG, "action=" + action);
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, and that is the only
		// case that leads to disconnect; a network that is present but not yet connected leaves
		// the service untouched.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		if (networkInfo != null) {
			Log.d(LOGTAG, "Network Type  = " + networkInfo.getTypeName());
			Log.d(LOGTAG, "Network State = " + networkInfo.getState());
			if (networkInfo.isConnected()) {
				Log.i(LOGTAG, "Network connected");
				notificationService.connect();				
			}
		} else {
			Log.e(LOGTAG, "Network unavailable");
			notificationService.disconnect();
		}
	}

}
