/*
 * Queries vehicle listings and updates a listing's status through CarListRequest, reading the JSON
 * envelope that BaseService.getBody returns. On success, queryVehicleList turns each element of
 * data.rows into a MapEntity keyed by the QueryCarsActivity constants. It also reads
 * vehicleAuthStatus, which the cargo query does not. Parse errors in the list query are only
 * logged, so callers receive whatever rows were built before the failure.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.request.CarListRequest;
import com.h5166.sktc.view.QueryCarsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleQueryService extends BaseService  {

/**
 * A single request builder, created once per service instance and used for both the query and the
 * status update.
 */
private CarListRequest vehicleQueryApi = new CarListRequest();
	
	/**
	 * 查询车源信息
	 * @param startLocation 起点
	 * @param endLocation 终点
	 * @param pageNo 页码
	 * @param userId 用户Id
	 * @param vehicleType 车型
	 * @param type 同城或普通
	 * @return 车源信息列表
	 */
	public ArrayList queryVehicleList(String startLocation, String endLocation, String pageNo, String userId, String vehicleType, String type) throws NetworkException {
		String responseBody = getBody(vehicleQueryApi.queryVehicles(startLocation, endLocation, pageNo, userId, vehicleType, type));
		ArrayList vehicleList = new ArrayList<>();
		Log.d("app_debug", responseBody);
		JSONObject jsonBody;
		try {
			jsonBody = new JSONObject(responseBody);
			// A false success flag stops parsing and reports the server's errorCode as a
			// ServerException.
			if (!jsonBody.getBoolean("success"))
				throw new ServerException(jsonBody.getString("errorCode") );
			JSONObject jsonObj = jsonBody.getJSONObject("data");
			JSONArray jsonData = jsonObj.getJSONArray("rows");
            // Rows are added one at a time. If row 3 of 10 lacks a key, rows 0 to 2 are already in
            // vehicleList when the exception ends the loop.
            for (int i = 0; i < jsonData.length(); i++) {
             MapEntity vehicle = new MapEntity();
              vehicle.put(QueryCarsActivity.keyUserAuthStatus, jsonData.getJSONObject(i).getString("userAuthStatus"));
              vehicle.put(QueryCarsActivity.keyVehicleAuthStatus, jsonData.getJSONObject(i).getString("vehicleAuthStatus"));
              vehicle.put(QueryCarsActivity.keyPublishCode, jsonData.getJSONObject(i).getString("vehiclePublishCode"));
              vehicle.put(QueryCarsActivity.keyDescription, jsonData.getJSONObject(i).getString("vehiclePublishDesc"));
              vehicle.put(QueryCarsActivity.keyPublisherName, jsonData.getJSONObject(i).getString("publisherName"));
              vehicle.put(QueryCarsActivity.keyPublishTime, jsonData.getJSONObject(i).getString("publishTime"));
              vehicle.put(QueryCarsActivity.keyStartLocation, jsonData.getJSONObject(i).getString("startLocation"));
              vehicle.put(QueryCarsActivity.keyEndLocation, jsonData.getJSONObject(i).getString("endLocation"));
              vehicle.put(QueryCarsActivity.keyPhone, jsonData.getJSONObject(i).getString("telphone"));
              vehicle.put(QueryCarsActivity.keyPublishStatus, jsonData.getJSONObject(i).getString("publishStatus"));
              vehicle.put(QueryCarsActivity.keyId, jsonData.getJSONObject(i).getString("id"));
              vehicleList.add(vehicle);
             }
		} catch (JSONException e) {
			// Unlike the cargo query, a JSONException here is only printed. The partial, possibly
			// empty, list is returned, so an empty result can mean either no vehicles or a
			// response that did not parse.
			e.printStackTrace();
		}
		return vehicleList;
	}
	
	
	/**
	 * Returns false only when the body is not JSON or lacks the success key. A return of true
	 * means the server's success flag was true.
	 */
	public boolean updateVehicleStatus(String vehicleId, String status) throws NetworkException {
		String responseBody = getBody(vehicleQueryApi.updateStatus(vehicleId, status));
		Log.d("app", responseBody);
		JSONObject jsonBody;
		try {
			jsonBody = new JSONObject(responseBody);
			if (!jsonBody.getBoolean("success"))
				throw new ServerException(jsonBody.getString("errorCode") );
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
