// Stand-in for the Baidu push service's entry point: binding answers the app's push receiver with generated ids.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

public class PushManager {

	private static int bindCount = 0;

	private PushManager() {
	}

	/**
	 * Binds to the push service. The result is a broadcast FrontiaPushMessageReceiver.ACTION_BIND
	 * to this package, so it reaches the receiver once the main looper runs. The error code is 0
	 * and the ids are "stub-app-<api key>", "stub-user-<n>", "stub-channel-<n>",
	 * "stub-request-<n>" (n counts binds from 1).
	 */
	public static void startWork(Context context, int loginType, String apiKey) {
		// Unlike Baidu's service, which contacts its servers and can report a nonzero error code,
		// this stub never fails and ignores loginType.
		Intent intent = new Intent(FrontiaPushMessageReceiver.ACTION_BIND);
		intent.setPackage(context.getPackageName());
		int n = nextBind();
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_ERROR_CODE, 0);
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_APP_ID, "stub-app-" + apiKey);
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_USER_ID, "stub-user-" + n);
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_CHANNEL_ID, "stub-channel-" + n);
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_REQUEST_ID, "stub-request-" + n);
		context.sendBroadcast(intent);
	}

	/** Unbinds from the push service; the stand-in holds no connection, so nothing is sent. */
	public static void stopWork(Context context) {
	}

	private static synchronized int nextBind() {
		bindCount++;
		return bindCount;
	}
}
