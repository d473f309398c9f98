/*
 * Wraps the vehicle and corp endpoints: getCarInfo reads one car by carId, getCorpList takes no
 * input, registerCar and addVehicle send a car's full field set, and removeCar deletes by id.
 * Every method builds its own map and returns the inherited request's HttpResult unchecked.
 */
package com.h5166.sktc.request;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;

import java.util.HashMap;

/**
 * 车辆信息: one car's details, registration, removal, and the companies.
 */
public class VehicleRequest extends BaseRequest {

	/**
	 * 获取车辆详细信息
	 */
	public HttpResult getCarInfo(String carId) throws NetworkException {
		String url = baseUrl + "vehicle/get.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("carId", carId);
		return request(url, params);
	}

	/**
	 * 读取Corp列表
	 */
	public HttpResult getCorpList() throws NetworkException {
		String url = baseUrl + "corp/list.do";
		// Sent with an empty map, so no paging or filter is passed.
		return request(url, new HashMap<String, String>());
	}

	/**
	 * 注册车辆: submits the car for authentication.
	 */
	public HttpResult registerCar(String plate, String deviceID, String vehicleModel, String vehicleLength, String vehicleWeight,
			String vehicleDriveCode, String vehiclePhone, String authStatus, String corpID, String ownerName, String ownerMobile)
					throws NetworkException {
		String url = baseUrl + "vehicle/register.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// Keys are case sensitive: deviceID and corpID here are capitalised, unlike the deviceId
		// key sent at login.
		params.put("plate", plate);
		params.put("deviceID", deviceID);
		params.put("vehicleModel", vehicleModel);
		params.put("vehicleLength", vehicleLength);
		params.put("vehicleWeight", vehicleWeight);
		params.put("vehicleDriveCode", vehicleDriveCode);
		params.put("vehiclePhone", vehiclePhone);
		// authStatus comes straight from the caller; nothing here sets or checks it.
		params.put("authStatus", authStatus);
		params.put("corpID", corpID);
		params.put("ownerName", ownerName);
		params.put("ownerMobile", ownerMobile);
		return request(url, params);
	}

	/**
	 * 删除车辆
	 */
	public HttpResult removeCar(String id) throws NetworkException {
		String url = baseUrl + "vehicle/remove.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// The key is id, while getCarInfo sends carId; the two must not be swapped.
		params.put("id", id);
		return request(url, params);
	}

	/**
	 * Adds an unauthenticated car for a plate typed in when publishing.
	 * @param vehicleModel type id from the vehicle type dictionary
	 * @param vehicleType type name, used instead of the id when given
	 */
	public HttpResult addVehicle(String vehicleModel, String plate, String deviceID, String vehicleLength, String vehicleType,
			String vehicleWeight, String vehicleDriveCode, String vehiclePhone, String corpID, String ownerName, String remark)
					throws NetworkException {
		String url = baseUrl + "vehicle/add.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// Unlike registerCar, this sends vehicleType and remark and no authStatus or ownerMobile;
		// both vehicleModel and vehicleType are always put, null included.
		params.put("vehicleModel", vehicleModel);
		params.put("plate", plate);
		params.put("deviceID", deviceID);
		params.put("vehicleLength", vehicleLength);
		params.put("vehicleType", vehicleType);
		params.put("vehicleWeight", vehicleWeight);
		params.put("vehicleDriveCode", vehicleDriveCode);
		params.put("vehiclePhone", vehiclePhone);
		params.put("corpID", corpID);
		params.put("ownerName", ownerName);
		params.put("remark", remark);
		return request(url, params);
	}
}
