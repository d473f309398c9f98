/*
 * Wraps Android system calls for the screens. It reads ANDROID_ID through the context's content
 * resolver and builds ACTION_DIAL, ACTION_VIEW and ACTION_SENDTO intents, which all go through one
 * private start helper. The clipboard copy instead writes a plain-text ClipData straight to the
 * clipboard service.
 */
package com.h5166.sktc.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The device id, and the phone, clipboard, browser and SMS actions the screens start.
 */
public class ActionUtil {

	/**
	 * The id of this device (ANDROID_ID), sent at registration and login.
	 */
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * Opens the dialer with the number filled in.
	 */
	public static void dial(String number, Context context) {
		// The number is appended to the tel: scheme, so for "123" the intent data is tel:123.
		start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

	/**
	 * Puts the text on the clipboard.
	 */
	public static void copyText(String text, Context context) {
		ClipboardManager cm = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The label passed to newPlainText is null, so only the text itself is set.
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	/**
	 * Opens the link in the app that views it.
	 */
	public static void openLink(String url, Context context) {
		start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Opens the SMS app with the body filled in and no recipient.
	 */
	public static void sendSms(String body, Context context) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", body);
		start(context, intent);
	}

	private static void start(Context context, Intent intent) {
		// The intent is started as built; no flags are added to it before startActivity.
		context.startActivity(intent);
	}
}
