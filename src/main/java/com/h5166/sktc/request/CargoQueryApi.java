/*
 * Wraps two goodsPublish endpoints: queryCargo sends the six filter fields for one page of cargo
 * offers, and updateStatus sends an offer id with its new status code. Both build a fresh map per
 * call and return the inherited request's HttpResult without inspecting it.
 */
package com.h5166.sktc.request;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;

import java.util.HashMap;

/**
 * Queries of cargo offers and their status changes.
 */
public class CargoQueryApi extends BaseRequest {

	/**
	 * 查询货源信息, ten a page, newest first.
	 * @param startLocation "Prov;" or "Prov;City;", "" for all
	 * @param endLocation same form as startLocation
	 * @param pageNo page number from 1
	 * @param userId only this owner's offers when set
	 * @param minWeight not used by the query screens
	 * @param type "2" same-city, "3" normal
	 */
	public HttpResult queryCargo(String startLocation, String endLocation, String pageNo, String userId, String minWeight, String type) throws NetworkException {
		String url = baseUrl + "goodsPublish/query.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("startLocation", startLocation);
		params.put("endLocation", endLocation);
		// pageNo travels as a string, so the first page is sent as "1"; nothing here checks that
		// it is numeric or positive.
		params.put("pageNo", pageNo);
		params.put("userId", userId);
		params.put("minWeight", minWeight);
		params.put("type", type);
		return request(url, params);
	}

	/**
	 * Marks the owner's cargo offer dealt ("2") or cancelled ("4").
	 */
	public HttpResult updateStatus(String cargoId, String status) throws NetworkException {
		String url = baseUrl + "goodsPublish/updateStatus.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cargoId", cargoId);
		// status is not checked here, so codes other than "2" and "4" reach the server unchanged.
		params.put("status", status);
		return request(url, params);
	}
}
