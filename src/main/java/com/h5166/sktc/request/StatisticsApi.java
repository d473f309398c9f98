/*
 * Groups three calls that each build their parameters and hand them to the inherited request: a
 * parameterless online count, a dictionary list chosen by dicType, and the push binding.
 */
package com.h5166.sktc.request;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;

import java.util.HashMap;

/**
 * Online count, dictionaries and the push binding.
 */
public class StatisticsApi extends BaseRequest {

	/**
	 * 在线人数
	 */
	public HttpResult getOnlineCount() throws NetworkException {
		String url = baseUrl + "statistics/onlineCount.do";
		return request(url, new HashMap<String, String>());
	}

	/**
	 * 数据字典: 1 cargo type, 2 unit, 3 vehicle type, 4 vehicle length.
	 */
	public HttpResult getDictionary(String dicType) throws NetworkException {
		String url = baseUrl + "dictionary/list.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// dicType is sent as a string, for example "3" to list vehicle types; values outside 1 to
		// 4 are not rejected here.
		params.put("dicType", dicType);
		return request(url, params);
	}

	/**
	 * Binds the push service's user and channel to the logged-in user.
	 */
	public HttpResult bindPush(String pushUserId, String channelId) throws NetworkException {
		String url = baseUrl + "push/bind.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pushUserId", pushUserId);
		params.put("channelId", channelId);
		return request(url, params);
	}
}
