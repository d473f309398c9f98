/*
 * Maps each vehicle call to its server path and form fields and posts it through
 * BaseRequest.request. Every value travels as a string, so callers format page numbers and
 * coordinates themselves. A null value is sent as an empty field rather than left out. The answers
 * come back unparsed as HttpResult, to be read by the service classes.
 */
package com.h5166.sktc.request;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;

import java.util.HashMap;

/**
 * Requests about vehicles: the user's cars, located cars, vehicle offers and location uploads.
 */
public class CarListRequest extends BaseRequest {

	/**
	 * Uploads the phone's location.
	 * @param locationData JSON {vehiclePhone, locations:[{time, lng, lat, spd, head, position}]}
	 */
	public HttpResult uploadLocation(String locationData) throws NetworkException {
		String url = baseUrl + "location/upload.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// The JSON text travels as one URL-encoded form field, not as a JSON request body.
		params.put("locationData", locationData);
		return request(url, params);
	}

	/**
	 * 查询车源信息, ten a page, newest first.
	 * @param startLocation "Prov;" or "Prov;City;", "" for all
	 * @param endLocation same form as startLocation
	 * @param pageNo page number from 1
	 * @param userId only this owner's offers when set
	 * @param vehicleType not used by the query screens
	 * @param type "2" same-city, "3" normal
	 */
	public HttpResult queryVehicles(String startLocation, String endLocation, String pageNo, String userId, String vehicleType, String type) throws NetworkException {
		String url = baseUrl + "vehiclePublish/query.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("startLocation", startLocation);
		params.put("endLocation", endLocation);
		params.put("pageNo", pageNo);
		// With userId null the field is still sent, as "userId=".
		params.put("userId", userId);
		params.put("vehicleType", vehicleType);
		params.put("type", type);
		return request(url, params);
	}

	/**
	 * Marks the owner's vehicle offer dealt ("2") or cancelled ("4").
	 */
	public HttpResult updateStatus(String vehicleId, String status) throws NetworkException {
		String url = baseUrl + "vehiclePublish/updateStatus.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("vehicleId", vehicleId);
		// The status string is forwarded as given; the caller chooses the value for dealt or
		// cancelled.
		params.put("status", status);
		return request(url, params);
	}

	/**
	 * The user's cars, a hundred a page.
	 */
	public HttpResult getCarList(String pageNo) throws NetworkException {
		String url = baseUrl + "vehicle/list.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// pageNo is a decimal string: at a hundred a page, "2" asks for cars 101 to 200.
		params.put("pageNo", pageNo);
		return request(url, params);
	}

	/**
	 * The user's authenticated cars, a hundred a page.
	 */
	public HttpResult getConfirmedCarList(String pageNo) throws NetworkException {
		String url = baseUrl + "vehicle/listConfirmed.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pageNo", pageNo);
		// Same page form as getCarList, on the confirmed list path.
		return request(url, params);
	}

	/**
	 * Cars with a known location, nearest to the point first.
	 */
	public HttpResult getLocatedCars(String longitude, String latitude) throws NetworkException {
		String url = baseUrl + "vehicle/located.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("longitude", longitude);
		// Coordinates go as text exactly as passed, so their precision is whatever the caller
		// wrote.
		params.put("latitude", latitude);
		return request(url, params);
	}

	/**
	 * One page (ten) of the located cars, with their total.
	 */
	public HttpResult getLocatedCarsWithTotal(String longitude, String latitude, String pageNo) throws NetworkException {
		String url = baseUrl + "vehicle/locatedWithTotal.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		// At ten a page, pageNo "3" asks for located cars 21 to 30.
		params.put("pageNo", pageNo);
		return request(url, params);
	}

	/**
	 * Adds a car, or changes the user's car with this plate.
	 */
	public HttpResult addCar(String plateNumber, String deviceId, String vehicleModel, String corpId, String remark) throws NetworkException {
		String url = baseUrl + "vehicle/addCar.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("plateNumber", plateNumber);
		params.put("deviceId", deviceId);
		params.put("vehicleModel", vehicleModel);
		params.put("corpId", corpId);
		// Optional fields left null, such as remark, go out as empty values.
		params.put("remark", remark);
		return request(url, params);
	}
}
