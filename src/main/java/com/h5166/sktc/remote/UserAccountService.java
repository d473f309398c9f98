/*
 * Account operations over UserApi, each reading the server's JSON envelope (success, errorCode,
 * data) and copying what it returns into SessionStore. A false success mostly becomes a
 * ServerException, while a body that is not JSON or lacks a field gives false. Password login also
 * saves the account and password in LocalUserStore. loginOffline checks against that saved login,
 * and syncSession reloads it.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.R;
import com.h5166.framework.exception.DBException;
import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.model.MapEntity;
import com.h5166.framework.util.DeviceStateUtil;
import com.h5166.framework.util.MyApplication;
import com.h5166.sktc.db.LocalUserStore;
import com.h5166.sktc.request.UserApi;
import com.h5166.sktc.support.SessionStore;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccountService extends BaseService{
	private UserApi userApi = new UserApi();
	/**
	 * Shared singleton, so every service instance sees the same saved login.
	 */
	private LocalUserStore localStore = LocalUserStore.getInstance();
	
	/**
	 * 从远端服务器同步登录信息
	 * @return 如果提交成功则为true，否则返回false
	 * @throws DBException 如果本地数据库操作异常
	 * @throws NetworkException 如果网络异常
	 */
	public boolean syncSession() throws DBException, NetworkException {
		//获取同步服务器的当前session值
		if (DeviceStateUtil.isNetworkAvailable()){
			// Online, a JSONException from parsing the answer returns false before the local login
			// is loaded.
			String responseBody = getBody(userApi.syncSession());
			try {
				parseResult(responseBody);
			} catch (JSONException e) {
				return false;
			}
		}
		
		// Offline the server step is skipped and the result is still true; a database failure here
		// throws DBException instead.
		localStore.loadLoginInfo();
		SessionStore.restoreSession();
		
		return true;
	}
	
	public boolean fetchUserProfile(String userId) throws NetworkException
	{
		String responseBody = getBody(userApi.getUserInfo(userId));
		Log.d("app_debug", responseBody);
		JSONObject jsonBody;
		try {
			jsonBody = new JSONObject(responseBody);
			if (!jsonBody.getBoolean("success"))
				throw new ServerException(jsonBody.getString("errorCode"));
			// Only profile fields are refreshed: the session key and user id stay as they were,
			// and authStatus is set only here.
			JSONObject data = jsonBody.getJSONObject("data");
			SessionStore.setAccount(data.getString("loginName"));
			SessionStore.setPersonId(data.getString("identityCardNumber"));
			SessionStore.setRealName(data.getString("name"));
			SessionStore.setPhone(data.getString("telphone"));
			SessionStore.setMobile(data.getString("mobile"));
			SessionStore.setAuthStatus(data.getString("authStatus"));
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	
	/**
	 * 修改本地密码的同时，提交远端服务器修改密码
	 * @param password 新密码
	 * @return 如果提交成功则为true，否则返回false
	 * @throws NetworkException 如果网络异常
	 */
	public boolean updatePassword(String oldPassword, String password) throws NetworkException {
		String responseBody = getBody(userApi.updatePassword(oldPassword, password));
		Log.d("app_debug", responseBody);
		JSONObject jsonBody;
		try {
			jsonBody = new JSONObject(responseBody);
			if (!jsonBody.getBoolean("success"))
				throw new ServerException(jsonBody.getString("errorCode") );
			// The stored password changes only after the server accepted the change.
			SessionStore.setPassword(password);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	/**
	 * 提交远端服务器登录，并且把最新注册信息保存在本地
	 * @param account 登录账号
	 * @param password 登录密码
	 * @param deviceId 设备号
	 * @return 如果提交成功则为true，否则返回false
	 * @throws NetworkException 如果网络异常
	 */
	public boolean loginWithPassword(String account, String password, String deviceId) throws NetworkException {
		String responseBody = getBody(userApi.login(account, password, deviceId));
		JSONObject jsonBody;
		try {
			jsonBody = new JSONObject(responseBody);
			if (!jsonBody.getBoolean("success"))
				throw new ServerException(jsonBody.getString("errorCode") );
			JSONObject data = jsonBody.getJSONObject("data");
			JSONObject user = data.getJSONObject("usre");
			SessionStore.setJsessionId(data.getString("sessionKey"));
			SessionStore.setPersonId(user.getString("identityCardNumber"));
			SessionStore.setRealName(user.getString("name"));
			SessionStore.setPhone(user.getString("telphone"));
			SessionStore.setMobile(user.getString("mobile"));
			SessionStore.setUserId(user.getString("id"));
			// The account kept in SessionStore is the server's loginName, while LocalUserStore
			// keeps the account as typed, which is what loginOffline later compares.
			SessionStore.setAccount(user.getString("loginName"));
			SessionStore.setPassword(password);
			// Saved last, so a missing JSON field earlier leaves the previous local login in
			// place; a database error here is not caught and propagates.
			localStore.saveUser(account, password);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	/**
	 * 提交远端服务器注销登录
	 * @return 如果提交成功则为true，否则返回false
	 * @throws NetworkException 如果网络异常
	 */
	public boolean logout() throws NetworkException {
		String responseBody = getBody(userApi.logout());
		try {
			JSONObject jsonBody = new JSONObject(responseBody);
			// SessionStore is left as it was whatever the answer.
			if (!jsonBody.getBoolean("success"))
				throw new ServerException(jsonBody.getString("errorCode") );
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * 提交远端服务器找回密码
	 * @param account 登录账号
	 * @param identityNumber 身份证号
	 * @param password 新密码
	 * @param identifyCode 验证码
	 * @return true 如果成功修改，否则返回false
	 * @throws NetworkException 如果网络异常
	 */
	public boolean recoverPassword(String account, String identityNumber, String password, String identifyCode) throws NetworkException {
		String responseBody = getBody(userApi.recoverPassword(account, identityNumber, password, identifyCode));
		Log.d("app_debug", responseBody);
		try {
			JSONObject jsonBody = new JSONObject(responseBody);
			// A false success returns false without throwing, so the caller gets no errorCode
			// here.
			if (jsonBody.getBoolean("success")) {
				SessionStore.setPassword(password);
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
			
		return false;
	}
	
	/**
	 * 离线登录
	 * @param account 登录账号
	 * @param password 登录密码
	 * @return true 如果登录成功，否则返回false
	 * @throws ServerException 如果离线登录失败，原因是用户名或密码错误
	 * @throws DBException 如果本地数据库操作异常
	 */
	public boolean loginOffline(String account, String password) throws ServerException, DBException {
		// Keys 1 and 2 hold the account and password, the form verifyUser reads.
		MapEntity userEntity = new MapEntity();
		userEntity.put(1, account);
		userEntity.put(2, password);
		boolean result = false;
		
		try {
			result = localStore.verifyUser(userEntity);
		} catch (DBException e) {
			e.printStackTrace();
			// Rethrown after printing so the caller still sees the database failure.
			throw e;
		}
		
		if (result) {
			SessionStore.setAccount(account);
			SessionStore.setPassword(password);
			
		} else {
			// A mismatch throws with an empty code and the localized failure text, so a code
			// comparison such as SESSION_EXPIRED_CODE never matches it. When the method does
			// return, it returns true.
			throw new ServerException("", MyApplication.getInstance().getString(R.string.login_text_local_login_fail));
		}
		
		return result;
	}
	
	/**
	 * 修改用户资料
	 * @param realName 用户姓名
	 * @param mobile 手机号码
	 * @param phone 电话号码
	 * @param personId 用户身份证号
	 * @return true 如果成功修改，否则返回false
	 * @throws NetworkException 如果网络异常
	 */
	public boolean updateUserInfo(String realName, String mobile, String phone, String personId) throws NetworkException {
		String responseBody = getBody(userApi.updateUserInfo(realName, mobile, phone, personId));
		Log.d("app_debug", responseBody);
		JSONObject jsonBody;
		try {
			jsonBody = new JSONObject(responseBody);
			if (!jsonBody.getBoolean("success"))
				throw new ServerException(jsonBody.getString("errorCode") );
			// SessionStore takes the submitted values, not values echoed by the server.
			SessionStore.setPersonId(personId);
			SessionStore.setRealName(realName);
			SessionStore.setPhone(phone);
			SessionStore.setMobile(mobile);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
}
