/*
 * Builds the register-and-login call, sending login name, password, mobile, name, device id, a
 * fixed appOS value and role type to baseUrl plus the endpoint path.
 */
package com.h5166.sktc.request;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;

import java.util.HashMap;

public class RegisterRequest extends BaseRequest{
	/**
	 * 注册用户
	 * @param loginName
	 * @param loginPassword
	 * @return
	 * @throws NetworkException
	 */
	public HttpResult register(String loginName,String loginPassword,String mobile,String name,String imei,String roleType) throws NetworkException{
		String url = baseUrl + "user/registerAndLogin.do";
		HashMap<String, String> params = new HashMap<String,String>();
		params.put("loginName", loginName);
		params.put("loginPassword", loginPassword);
		params.put("mobile", mobile);
		params.put("name", name);
		params.put("imei", imei);//手机设备号
		params.put("appOS", "1");
		params.put("roleType", roleType);//用户的角色类型
		// 日志中不输出密码
		HashMap<String, String> logParams = new HashMap<String,String>(params);
		logParams.remove("loginPassword");
		Log.d("jdoe_debug", url + "======" + logParams.toString());
		return request(url, params);
	}
}
