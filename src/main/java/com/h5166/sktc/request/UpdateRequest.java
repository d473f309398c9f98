/*
 * Sends the app's version string to app/checkVersion.do and returns the server's HttpResult;
 * nothing here parses or compares versions.
 */
package com.h5166.sktc.request;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;

import java.util.HashMap;

/**
 * 版本更新检测
 */
public class UpdateRequest extends BaseRequest {

	/**
	 * Compares appVersion with the version the server offers.
	 */
	public HttpResult checkVersion(String appVersion) throws NetworkException {
		String url = baseUrl + "app/checkVersion.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appVersion", appVersion);
		return request(url, params);
	}
}
