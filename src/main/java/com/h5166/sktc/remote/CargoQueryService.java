/*
 * Fetches cargo listings and updates a listing's status through CargoQueryApi, then reads the
 * server's JSON envelope. Both methods follow the same path: BaseService.getBody turns the request
 * into a response string, and the envelope's success flag is checked. On success, queryCargoList
 * copies each element of data.rows into a MapEntity keyed by the QueryCargoActivity key constants.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.request.CargoQueryApi;
import com.h5166.sktc.view.QueryCargoActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CargoQueryService extends BaseService{
	/**
	 * A single request builder, created once per service instance and used by both methods.
	 */
	private CargoQueryApi cargoQueryApi = new CargoQueryApi();
	
	/**
	 * 查询货源信息
	 * @param startLocation 起点
	 * @param endLocation 终点
	 * @param pageNo 页码
	 * @param userId 用户Id
	 * @param minWeight 货物最小重量
	 * @param type 同城或普通
	 * @return 货源信息列表
	 */
	public ArrayList queryCargoList(String startLocation, String endLocation, String pageNo, String userId, String minWeight, String type) throws NetworkException {
		String responseBody = getBody(cargoQueryApi.queryCargo(startLocation, endLocation, pageNo, userId, minWeight, type));
		ArrayList cargoList = new ArrayList<>();
		Log.d("app_debug", responseBody);
		JSONObject jsonBody;
		try {
			jsonBody = new JSONObject(responseBody);
			// The success flag gates everything else. When it is false, the server's errorCode
			// becomes the ServerException message and no rows are read.
			if (!jsonBody.getBoolean("success"))
				throw new ServerException(jsonBody.getString("errorCode") );
			JSONObject jsonObj = jsonBody.getJSONObject("data");
			JSONArray jsonData = jsonObj.getJSONArray("rows");
            // Each row becomes one MapEntity with ten string fields. A row missing any of these
            // keys makes getString throw JSONException, and the catch below turns that into a
            // ServerException, so one malformed row discards the whole page.
            for (int i = 0; i < jsonData.length(); i++) {
             MapEntity cargo = new MapEntity();
              cargo.put(QueryCargoActivity.keyUserAuthStatus, jsonData.getJSONObject(i).getString("userAuthStatus"));
              cargo.put(QueryCargoActivity.keyPublishCode, jsonData.getJSONObject(i).getString("goodsPublishCode"));
              cargo.put(QueryCargoActivity.keyDescription, jsonData.getJSONObject(i).getString("goodsPublishDesc"));
              cargo.put(QueryCargoActivity.keyPublisherName, jsonData.getJSONObject(i).getString("publisherName"));
              cargo.put(QueryCargoActivity.keyPublishTime, jsonData.getJSONObject(i).getString("publishTime"));
              cargo.put(QueryCargoActivity.keyStartLocation, jsonData.getJSONObject(i).getString("startLocation"));
              cargo.put(QueryCargoActivity.keyEndLocation, jsonData.getJSONObject(i).getString("endLocation"));
              cargo.put(QueryCargoActivity.keyPhone, jsonData.getJSONObject(i).getString("telphone"));
              cargo.put(QueryCargoActivity.keyPublishStatus, jsonData.getJSONObject(i).getString("publishStatus"));
              cargo.put(QueryCargoActivity.keyId, jsonData.getJSONObject(i).getString("id"));
              cargoList.add(cargo);
             }
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse failure surfaces as a ServerException with an empty first argument and the
			// parser's message. The caller never receives a partial list.
			throw new ServerException("", e.getMessage());
		}
		return cargoList;
	}
	
	
	/**
	 * Returns true when the body parses and success is true. A body that is not JSON, or that
	 * lacks the success key, returns false instead of throwing, unlike queryCargoList.
	 */
	public boolean updateCargoStatus(String cargoId, String status) throws NetworkException {
		String responseBody = getBody(cargoQueryApi.updateStatus(cargoId, status));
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
