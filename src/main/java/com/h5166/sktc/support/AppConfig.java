/*
 * Reads string values from the app's manifest meta-data and records a bind flag in the default
 * shared preferences.
 */
package com.h5166.sktc.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class AppConfig {
	public static String cachedValue = "";

	public AppConfig() {
	}

	public static String getMetaData(Context context, String name) {
		if (context == null || name == null)
			return null;
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle metaData = appInfo != null ? appInfo.metaData : null;
			// Null here also covers a missing meta-data bundle, a missing key, or an entry that is
			// not a String, which Bundle.getString maps to null.
			String value = metaData != null ? metaData.getString(name) : null;
			return value;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static void saveBindFlag(Context context, boolean isBind) {
		// Stored as the string "ok" or "not" under "bind_flag", not as a boolean, so readers must
		// compare strings.
		String isBindValue = "not";
		if (isBind) {
			isBindValue = "ok";
		}
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor ed = sp.edit();
		ed.putString("bind_flag", isBindValue);
		ed.commit();
		
	}

}
