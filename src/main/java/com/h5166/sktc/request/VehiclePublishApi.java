/*
 * Sends a vehicle offer: publish puts its seven arguments, including the comma separated car ids
 * in vehicleBelong, into one map and passes it to vehiclePublish/publish.do through the inherited
 * request.
 */
package com.h5166.sktc.request;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;

import java.util.HashMap;

/**
 * Publishing a vehicle offer.
 */
public class VehiclePublishApi extends BaseRequest {

	/**
	 * 提交车源发布
	 * @param expectedTime days the offer is valid, "99999" for a same-city offer
	 * @param vehicleBelong ids of the chosen cars, comma separated
	 */
	public HttpResult publish(String userId, String vehiclePublishDesc, String startLocation, String endLocation, String expectedTime, String telphone, String vehicleBelong) throws NetworkException {
		String url = baseUrl + "vehiclePublish/publish.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("vehiclePublishDesc", vehiclePublishDesc);
		params.put("startLocation", startLocation);
		params.put("endLocation", endLocation);
		params.put("expectedTime", expectedTime);
		params.put("telphone", telphone);
		// vehicleBelong is one string, for example "12,15" for two cars; nothing here splits or
		// checks it.
		params.put("vehicleBelong", vehicleBelong);
		return request(url, params);
	}
}
