/*
 * Checks that each connectivity broadcast makes the app show a dialog naming the network that is
 * now active: Wi-Fi, mobile or none.
 */
package com.h5166.truck.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.h5166.BackendTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A network change tells the user what network there is now. */
public class ConnectivityReceiverTest extends BackendTestCase {

	@Test
	public void eachNetworkChangeShowsItsMessage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networks = {
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED),
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED),
				null};
		String[] messages = {"wifi", "moblie", "no network"};
		// A null entry stands for no active network. After each broadcast the main looper is
		// idled, so the registered receiver runs and its dialog is up before its message is read.
		for (int i = 0; i < networks.length; i++) {
			shadowOf(connectivity).setActiveNetworkInfo(networks[i]);
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(messages[i], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
	}
}
