/*
 * Shared base for the remote services: getBody checks the HTTP result before any parsing, and
 * parseResult turns a JSON reply whose success flag is false into a ServerException carrying
 * errorCode and errorMsg.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.http.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseService {
	
	/**
	 * 获取网络访问的结果
	 * @param result
	 * @return
	 * @throws NetworkException
	 */
	protected String getBody(HttpResult result) throws NetworkException {
		if(!result.isSuccess()){//当http操作不成功时 就会返回网络的异常错误码
			Log.d("jdoe_debug", "statusCode = " + result.getStatusCode());
			throw new NetworkException(result.getStatusCode());
		}
		return result.getBody();
	}
	/**
	 * 解析服务端的响应结果
	 * @param body
	 * @return
	 * @throws JSONException
	 */
	protected JSONObject parseResult(String body) throws ServerException, JSONException{
		// JSONObject construction and the getBoolean and getString lookups throw JSONException on
		// malformed JSON or missing keys, which propagates to the caller.
		JSONObject result = new JSONObject(body);
		if (!result.getBoolean("success")) {//当success为false时，抛出错误码
			throw new ServerException(result.getString("errorCode"),result.getString("errorMsg"));
		}
		
		return result;
	}
}
