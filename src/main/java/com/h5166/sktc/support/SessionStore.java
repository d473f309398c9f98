/*
 * Keeps the logged-in user's session fields and some app settings as strings in a private
 * preference store named "session", shared by every caller through static methods. Getters return
 * an empty string for any key that was never set. clearSession writes empty strings rather than
 * removing keys, so a cleared key and an unset key read the same. The auto-login flag is the one
 * boolean, written through the store's editor and read through its preferences directly.
 */
package com.h5166.sktc.support;

import android.content.Context;

import com.h5166.framework.model.MapEntity;
import com.h5166.framework.util.MyApplication;
import com.h5166.framework.util.PreferenceStore;
import com.h5166.sktc.db.LocalUserStore;

public class SessionStore {
	/**
	 * Built when the class first loads, so MyApplication.getInstance() must already return the
	 * application by then.
	 */
	public static final PreferenceStore session = new PreferenceStore(
			MyApplication.getInstance(), "session",
			Context.MODE_PRIVATE);

	public static String getVersionName() {
		return getSessionValue("version_name", "");
	}

	private static String getSessionValue(String key, String defValue) {
		// defValue is returned when the key is absent, and every getter here passes an empty
		// string.
		return session.getString(key, defValue);
	}

	public static void setVersionName(String versionName) {
		session.putString("version_name", versionName);
	}

	public static void setAutoLogin(boolean flag) {
		// Commits synchronously on the calling thread; isAutoLogin reads false when the flag was
		// never set.
		session.getEditor().putBoolean("user_login_auto", flag).commit();
	}

	public static String getDebugIp() {
		return getSessionValue("debug_ip", "");
	}

	public static void setDebugIp(String debugIp) {
		putSessionValue("debug_ip", debugIp);
	}

	private static void putSessionValue(String key, String value) {
		session.putString(key, value);
	}

	public static String getErrorInfo() {
		return getSessionValue("error_info", "");
	}

	public static void setErrorInfo(String errorInfo) {
		putSessionValue("error_info", errorInfo);
	}

	public static String getAuthStatus() {
		return getSessionValue("auth_status", "");
	}

	public static void setAuthStatus(String authStatus) {
		putSessionValue("auth_status", authStatus);
	}

	public static String getProvince() {
		return getSessionValue("province", "");
	}

	public static void setProvince(String province) {
		putSessionValue("province", province);
	}

	public static String getCity() {
		return getSessionValue("city", "");
	}

	public static void setCity(String city) {
		putSessionValue("city", city);
	}

	public static String getPersonId() {
		return getSessionValue("personid", "");
	}

	public static void setPersonId(String personId) {
		putSessionValue("personid", personId);
	}

	public static String getRealName() {
		return getSessionValue("realname", "");
	}

	public static void setRealName(String realName) {
		putSessionValue("realname", realName);
	}

	public static String getPhone() {
		return getSessionValue("phone", "");
	}

	public static void setPhone(String phone) {
		putSessionValue("phone", phone);
	}

	public static String getUserId() {
		return getSessionValue("user_id", "");
	}

	public static void setUserId(String userId) {
		putSessionValue("user_id", userId);
	}

	public static String getMobile() {
		return getSessionValue("mobile", "");
	}

	public static void setMobile(String mobile) {
		putSessionValue("mobile", mobile);
	}

	public static String getAccount() {
		return getSessionValue("account", "");
	}

	public static void setAccount(String account) {
		putSessionValue("account", account);
	}

	public static void setJsessionId(String jsessionId) {
		putSessionValue("jsessionid", jsessionId);
	}

	public static boolean isStatusNormal() {
		// True unless the stored status is exactly "0", so a missing or empty status counts as
		// normal.
		return !"0".equals(getSessionValue("status", ""));
	}

	public static String getCallCenterPhone() {
		return getSessionValue("callCenterPhone", "");
	}

	public static void setPassword(String password) {
		putSessionValue("password", password);
	}

	public static String getJsessionId() {
		return getSessionValue("jsessionid", "");
	}

	public static String getPassword() {
		return getSessionValue("password", "");
	}

	public static boolean isAutoLogin() {
		return session.getPreferences().getBoolean("user_login_auto",
				false);
	}

	/**
	 * Puts back the account of the user that LocalUserStore.loadLoginInfo last read. Nothing
	 * changes when no user was kept.
	 */
	public static void restoreSession() {
		// Only the entry at index 1 of the login info is copied, into the account key; other
		// session fields stay as they are.
		MapEntity info = LocalUserStore.getInstance().getLoginInfo();
		if (info != null) {
			setAccount(info.getString(1));
		}
	}

	public static void clearSession() {
		// Clears the user fields and the password, but leaves version name, debug IP, error info,
		// auth status, province, city and the auto-login flag as they were.
		setJsessionId("");
		setPersonId("");
		setRealName("");
		setPhone("");
		setMobile("");
		setUserId("");
		setAccount("");
		setPassword("");
	}
}
