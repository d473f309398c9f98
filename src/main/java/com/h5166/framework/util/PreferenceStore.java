/*
 * Thin wrapper over one SharedPreferences file, opened once in the constructor with the given name
 * and mode.
 */
package com.h5166.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file.
 */
public class PreferenceStore {

	private final SharedPreferences preferences;

	public PreferenceStore(Context context, String name, int mode) {
		// Every accessor below shares this one instance.
		preferences = context.getSharedPreferences(name, mode);
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	/**
	 * Writes the value at once (commit), so it is on disk when this returns.
	 */
	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	/**
	 * A new editor; the caller commits it.
	 */
	public SharedPreferences.Editor getEditor() {
		return preferences.edit();
	}

	/**
	 * Raw access, for reads of other types and for change listeners.
	 */
	public SharedPreferences getPreferences() {
		return preferences;
	}
}
