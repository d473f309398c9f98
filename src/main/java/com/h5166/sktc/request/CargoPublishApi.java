/*
 * Sends a cargo offer to the server: publish puts its six arguments into one map and passes it
 * with the goodsPublish/publish.do path to the inherited request, returning the HttpResult
 * unchanged.
 */
package com.h5166.sktc.request;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;

import java.util.HashMap;

/**
 * Publishing a cargo offer.
 */
public class CargoPublishApi extends BaseRequest {

	/**
	 * 提交货源发布
	 * @param userId 用户Id
	 * @param publishDesc 发布内容
	 * @param startLocation 出发地
	 * @param endLocation 目的地
	 * @param expectedTime days the offer is valid, "99999" for a same-city offer
	 * @param telphone 联系号码
	 */
	public HttpResult publish(String userId, String publishDesc, String startLocation, String endLocation, String expectedTime, String telphone) throws NetworkException {
		// The path is appended to baseUrl as is, so baseUrl must end with a separator for the
		// address to be well formed.
		String url = baseUrl + "goodsPublish/publish.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// Each argument is sent under the key of its parameter name; a null argument is still put,
		// since HashMap accepts null values.
		params.put("userId", userId);
		params.put("publishDesc", publishDesc);
		params.put("startLocation", startLocation);
		params.put("endLocation", endLocation);
		params.put("expectedTime", expectedTime);
		params.put("telphone", telphone);
		return request(url, params);
	}
}
