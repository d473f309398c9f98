/*
 * Reads the online count, reads a typed dictionary list, and binds a push identity through
 * StatisticsApi. Each call passes its request to BaseService.getBody and checks the JSON
 * envelope's success flag. The methods report failure differently: getOnlineCount returns a marker
 * string, getDictionary throws ServerException, and bindPush returns false.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.request.StatisticsApi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryService extends BaseService {
	private StatisticsApi statsApi = new StatisticsApi();
	
	/**
	 * 得到在线人数
	 * @return 在线人数，解析失败时返回"JSONException"
	 */
	public String getOnlineCount() throws NetworkException
	{
		String responseBody = getBody(statsApi.getOnlineCount());
		Log.d("app_debug", responseBody);
		JSONObject jsonBody;
		// Stays empty when the server reports success as false. In that case the caller gets an
		// empty string rather than an error.
		String curCount = "";
		try {
			jsonBody = new JSONObject(responseBody);
			if (jsonBody.getBoolean("success")) {
				JSONObject jsonObj = jsonBody.getJSONObject("data");
				curCount = jsonObj.getString("count");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			curCount = "JSONException";
		}
		return curCount;
	}
	
	
	/**
	 * 得到数据字典
	 * @return 数据字典项列表
	 * @throws NetworkException 如果网络异常
	 */
	public ArrayList getDictionary( String dicType) throws NetworkException {
		String responseBody = getBody(statsApi.getDictionary(dicType));
		ArrayList items = new ArrayList<>();
		Log.d("app_debug", responseBody);
		JSONObject jsonBody;
		try {
			jsonBody = new JSONObject(responseBody);
			if (!jsonBody.getBoolean("success"))
				throw new ServerException(jsonBody.getString("errorCode") );
			JSONArray jsonData = jsonBody.getJSONArray("data");
            for (int i = 0; i < jsonData.length(); i++) {
             MapEntity item = new MapEntity();
              // Entries are stored under the integer keys 1 (id) and 2 (dicValue) rather than
              // named constants, so readers of these maps must use the same numbers.
              item.put(1, jsonData.getJSONObject(i).getString("id"));
              item.put(2,  jsonData.getJSONObject(i).getString("dicValue"));
              items.add(item);
             }
		} catch (JSONException e) {
			e.printStackTrace();
			// A row missing id or dicValue fails the whole list, the same as a malformed envelope.
			throw new ServerException("", e.getMessage());
		}
		return items;
	}
	
	/**
	 * Returns true only when the body parses and success is true. A parse failure or a false flag
	 * returns false, and the errorCode is never read.
	 */
	public boolean bindPush(String pushUserId, String channelId) throws NetworkException {
		String responseBody = getBody(statsApi.bindPush(pushUserId, channelId));
		try {
			JSONObject jsonBody = new JSONObject(responseBody);			
			if (jsonBody.getBoolean("success"))
				return true;
			 
		} catch (JSONException e) {
			e.printStackTrace();
			 
		}
		return false;
	}
	
	
}
