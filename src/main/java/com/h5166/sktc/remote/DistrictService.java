/*
 * Loads the province, city, district and town levels from the server as ArrayLists of MapEntity
 * entries holding the code under key 1 and the name under key 2. getProvinces and getCities put a
 * fixed all-entries item at index 0 ahead of the server items; the other three return server items
 * only. JSON errors are rethrown as ServerException with an empty error code and the parser's
 * message.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.request.DistrictRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistrictService extends BaseService{
	
	private DistrictRequest districtRequest = new DistrictRequest();
	/**
	 * 读取省直辖市
	 * @return
	 * @throws NetworkException
	 */
	public ArrayList getProvinces() throws NetworkException{
		String body = getBody(districtRequest.getProvinces());
		ArrayList provinceList = new ArrayList();
		
		Log.d("jdoe", body);
		try {
			JSONObject json = new JSONObject(body);	// json 数据转化
			// A false flag throws ServerException with errorCode only; a reply without success or
			// data reaches the catch block instead.
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONArray provinces = json.getJSONArray("data");	
			// A fixed entry is added first, so server provinces start at index 1.
			MapEntity entry = new MapEntity();
			// Key 1 holds this fixed code string and key 2 the label, matching the key layout of
			// the server entries below so callers can read every index alike.
			entry.put(1, "123456");
			entry.put(2, "全部省");
			provinceList.add(entry);
			for(int i=0;i<provinces.length();i++){	
				entry = new MapEntity();
				entry.put(1, provinces.getJSONObject(i).getString("districtCode"));	
				entry.put(2, provinces.getJSONObject(i).getString("districtName"));
				provinceList.add(entry);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			// Because this rethrows, a row missing districtCode or districtName fails the whole
			// call instead of returning a shortened list.
			throw new ServerException("", e.getMessage());
		}
		
		return provinceList;
	}
	/**
	 * 市区
	 * @return
	 * @throws NetworkException
 	 */
	public ArrayList getCities(String provinceCode) throws NetworkException{
		// Cities are fetched with the same getSubDistricts request that getDistricts uses; the
		// province code is passed as given.
		String body = getBody(districtRequest.getSubDistricts(provinceCode));
		ArrayList cityList = new ArrayList();
		
		Log.d("jdoe", body);
		try {
			JSONObject json = new JSONObject(body);	// json 数据转化
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONArray cities = json.getJSONArray("data");	 				
			MapEntity entry = new MapEntity();
			// This is the same fixed first entry as in getProvinces, with the all-cities label.
			// getProvincesWithoutAll, getDistricts and getTowns add none.
			entry.put(1, "123456");
			entry.put(2, "全部市");
			cityList.add(entry);
			// With n cities in data the returned list has n + 1 entries, e.g. 12 cities give 13,
			// with the fixed entry at index 0.
			for(int i=0;i<cities.length();i++){				
				entry = new MapEntity();
				entry.put(1, cities.getJSONObject(i).getString("districtCode"));		
				entry.put(2, cities.getJSONObject(i).getString("districtName"));
				cityList.add(entry);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			throw new ServerException("", e.getMessage());
		}
		
		return cityList;
	}
	/**
	 * 读取省直辖市（不含“全部省”项）
	 * @return
	 * @throws NetworkException
	 */
	public ArrayList getProvincesWithoutAll() throws NetworkException{
		// Same request and parsing as getProvinces, minus the fixed first entry, so index 0 is the
		// first province from the server.
		String body = getBody(districtRequest.getProvinces());
		ArrayList provinceList = new ArrayList();
		
		Log.d("jdoe", body);
		try {
			JSONObject json = new JSONObject(body);	// json 数据转化
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONArray provinces = json.getJSONArray("data");	
			MapEntity entry = new MapEntity();
			for(int i=0;i<provinces.length();i++){				
				entry = new MapEntity();
				entry.put(1, provinces.getJSONObject(i).getString("districtCode"));		
				entry.put(2, provinces.getJSONObject(i).getString("districtName"));
				provinceList.add(entry);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			throw new ServerException("", e.getMessage());
		}
		
		return provinceList;
	}
	/**
	 * 区域
	 * @return
	 * @throws NetworkException
	 */
	public ArrayList getDistricts(String cityCode) throws NetworkException{
		// Uses the same request as getCities with a city code; the result carries no fixed entry,
		// so an empty data array gives an empty list.
		String body = getBody(districtRequest.getSubDistricts(cityCode));
		ArrayList districtList = new ArrayList();
		
		Log.d("jdoe", body);
		try {
			JSONObject json = new JSONObject(body);	// json 数据转化
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONArray districts = json.getJSONArray("data");	//找到data部分
			MapEntity entry = new MapEntity();
			for(int i=0;i<districts.length();i++){				
				entry = new MapEntity();
				entry.put(1, districts.getJSONObject(i).getString("districtCode"));		//找到districtCode部分
				entry.put(2, districts.getJSONObject(i).getString("districtName"));
				districtList.add(entry);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			throw new ServerException("", e.getMessage());
		}
		
		return districtList;
	}
	
	/**
	 * 乡镇
	 * @return
	 * @throws NetworkException
	 */
	public ArrayList getTowns(String districtCode) throws NetworkException{
		// Towns come from a separate getTowns request keyed by the district code; parsing and
		// error handling match getDistricts.
		String body = getBody(districtRequest.getTowns(districtCode));
		ArrayList townList = new ArrayList();
		
		Log.d("jdoe", body);
		try {
			JSONObject json = new JSONObject(body);	// json 数据转化
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONArray towns = json.getJSONArray("data");	 				
			MapEntity entry = new MapEntity();
			for(int i=0;i<towns.length();i++){				
				entry = new MapEntity();
				entry.put(1, towns.getJSONObject(i).getString("districtCode"));		
				entry.put(2, towns.getJSONObject(i).getString("districtName"));
				
				townList.add(entry);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			throw new ServerException("", e.getMessage());
		}
		
		return townList;
	}
}
