/*
 * Service that owns a ConnectivityReceiver for its whole life. onCreate registers the receiver for
 * connectivity changes and onDestroy unregisters it, and the receiver calls connect or disconnect.
 * connect starts the push library's work with the api_key value read through
 * AppConfig.getMetaData, and disconnect stops that work.
 */
package com.h5166.sktc.push;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.baidu.android.pushservice.PushManager;
import com.h5166.sktc.support.AppConfig;

/**
 * Keeps the push channel in step with the network: ConnectivityReceiver connects when a network
 * comes up and disconnects when none is left.
 */
public class NotificationService extends Service {

	private ConnectivityReceiver connectivityReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		connectivityReceiver = new ConnectivityReceiver(this);
		registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound.
		return null;
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate, so the receiver does not outlive the service.
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

	public void connect() {
		PushManager.startWork(getApplicationContext(), 0,
				AppConfig.getMetaData(this, "api_key"));
	}

	public void disconnect() {
		PushManager.stopWork(getApplicationContext());
	}
}
