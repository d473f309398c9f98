/*
 * Wraps the user endpoints, each building a fresh parameter map and passing it with a user/ path
 * to the inherited request. Only getUserInfo names the user explicitly; syncSession,
 * updatePassword, updateUserInfo and logout send no user id, so which user they act on is left to
 * request and the server, and login is the call that starts a session.
 */
package com.h5166.sktc.request;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;

import java.util.HashMap;

/**
 * Requests about the logged-in user: session, login, profile and password.
 */
public class UserApi extends BaseRequest {

	/**
	 * Checks that the stored session is still alive.
	 */
	public HttpResult syncSession() throws NetworkException {
		String url = baseUrl + "user/syncSession.do";
		// No parameters are sent; the returned result is the only signal of whether the session is
		// alive.
		return request(url, new HashMap<String, String>());
	}

	/**
	 * Reads the profile of the logged-in user.
	 * @param userId the user's id (SessionStore.getUserId())
	 */
	public HttpResult getUserInfo(String userId) throws NetworkException {
		String url = baseUrl + "user/getUserInfo.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		return request(url, params);
	}

	/**
	 * Changes the password; the server checks the old one.
	 * @param oldPassword the current password
	 * @param password the new password
	 */
	public HttpResult updatePassword(String oldPassword, String password) throws NetworkException {
		String url = baseUrl + "user/updatePassword.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// Both passwords are sent as given with no comparison here; checking oldPassword is left
		// to the server.
		params.put("oldPassword", oldPassword);
		params.put("password", password);
		return request(url, params);
	}

	/**
	 * Logs in with account (login name or mobile) and password.
	 * @param deviceId the phone's device id, kept by the server
	 */
	public HttpResult login(String account, String password, String deviceId) throws NetworkException {
		String url = baseUrl + "user/login.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// The same account key carries either a login name or a mobile number, so the client does
		// not tell the two apart.
		params.put("account", account);
		params.put("password", password);
		params.put("deviceId", deviceId);
		return request(url, params);
	}

	/**
	 * Sets a new password for a forgotten one, found by the account's phone.
	 */
	public HttpResult recoverPassword(String account, String identityNumber, String password, String identifyCode) throws NetworkException {
		String url = baseUrl + "user/recoverPassword.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// All four fields travel in one request, so identifyCode must already be in hand before
		// this call is made.
		params.put("account", account);
		params.put("identityNumber", identityNumber);
		params.put("password", password);
		params.put("identifyCode", identifyCode);
		return request(url, params);
	}

	/**
	 * Updates the logged-in user's profile.
	 * @param realName 用户姓名
	 * @param mobile 手机号码
	 * @param phone 电话号码
	 * @param personId 身份证号
	 */
	public HttpResult updateUserInfo(String realName, String mobile, String phone, String personId) throws NetworkException {
		String url = baseUrl + "user/updateUserInfo.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// All four keys are always put, null included, so the map has the same shape on every
		// call.
		params.put("realName", realName);
		params.put("mobile", mobile);
		params.put("phone", phone);
		params.put("personId", personId);
		return request(url, params);
	}

	/**
	 * Ends the session on the server.
	 */
	public HttpResult logout() throws NetworkException {
		String url = baseUrl + "user/logout.do";
		return request(url, new HashMap<String, String>());
	}
}
