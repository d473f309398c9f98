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
		ArrayList Provincemap = new ArrayList();
		
		Log.d("jdoe", body);
		try {
			JSONObject json = new JSONObject(body);	// json 数据转化
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONArray provinces = json.getJSONArray("data");	
			// A fixed entry is added first, so server provinces start at index 1.
			MapEntity Onemap = new MapEntity();
			Onemap.put(1, "123456");
			Onemap.put(2, "全部省");
			Provincemap.add(Onemap);
			for(int i=0;i<provinces.length();i++){	
				Onemap = new MapEntity();
				// In every list built by this class, key 1 is districtCode and key 2 is
				// districtName.
				Onemap.put(1, provinces.getJSONObject(i).getString("districtCode"));	
				Onemap.put(2, provinces.getJSONObject(i).getString("districtName"));
				Provincemap.add(Onemap);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			throw new ServerException("", e.getMessage());
		}
		
		return Provincemap;
	}
	/**
	 * 市区
	 * @return
	 * @throws NetworkException
 	 */
	public ArrayList getCities(String province_districtCode) throws NetworkException{
		String body = getBody(districtRequest.getSubDistricts(province_districtCode));
		ArrayList Citiesmap = new ArrayList();
		
		Log.d("jdoe", body);
		try {
			JSONObject json = new JSONObject(body);	// json 数据转化
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONArray cities = json.getJSONArray("data");	 				
			MapEntity Onemap = new MapEntity();
			// This is the same fixed first entry as in getProvinces, with the all-cities label.
			// getCounties, getDistricts and getTowns add none.
			Onemap.put(1, "123456");
			Onemap.put(2, "全部市");
			Citiesmap.add(Onemap);
			for(int i=0;i<cities.length();i++){				
				Onemap = new MapEntity();
				Onemap.put(1, cities.getJSONObject(i).getString("districtCode"));		
				Onemap.put(2, cities.getJSONObject(i).getString("districtName"));
				Citiesmap.add(Onemap);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			throw new ServerException("", e.getMessage());
		}
		
		return Citiesmap;
	}
	/**
	 * 读取省直辖市（不含“全部省”项）
	 * @return
	 * @throws NetworkException
	 */
	public ArrayList getCounties() throws NetworkException{
		// Calls the province request, not a sub-district one. The result matches getProvinces
		// without its leading entry.
		String body = getBody(districtRequest.getProvinces());
		ArrayList Countiesmap = new ArrayList();
		
		Log.d("jdoe", body);
		try {
			JSONObject json = new JSONObject(body);	// json 数据转化
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONArray districts = json.getJSONArray("data");	
			MapEntity Onemap = new MapEntity();
			for(int i=0;i<districts.length();i++){				
				Onemap = new MapEntity();
				Onemap.put(1, districts.getJSONObject(i).getString("districtCode"));		
				Onemap.put(2, districts.getJSONObject(i).getString("districtName"));
				Countiesmap.add(Onemap);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			throw new ServerException("", e.getMessage());
		}
		
		return Countiesmap;
	}
	/**
	 * 区域
	 * @return
	 * @throws NetworkException
	 */
	public ArrayList getDistricts(String city_districtCode) throws NetworkException{
		// Uses the same sub-district request as getCities, here with a city code.
		String body = getBody(districtRequest.getSubDistricts(city_districtCode));
		ArrayList Countiesmap = new ArrayList();
		
		Log.d("jdoe", body);
		try {
			JSONObject json = new JSONObject(body);	// json 数据转化
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONArray districts = json.getJSONArray("data");	//找到data部分
			MapEntity Onemap = new MapEntity();
			for(int i=0;i<districts.length();i++){				
				Onemap = new MapEntity();
				Onemap.put(1, districts.getJSONObject(i).getString("districtCode"));		//找到districtCode部分
				Onemap.put(2, districts.getJSONObject(i).getString("districtName"));
				Countiesmap.add(Onemap);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			throw new ServerException("", e.getMessage());
		}
		
		return Countiesmap;
	}
	
	/**
	 * 乡镇
	 * @return
	 * @throws NetworkException
	 */
	public ArrayList getTowns(String district_districtCode) throws NetworkException{
		// Towns use their own request, not getSubDistricts.
		String body = getBody(districtRequest.getTowns(district_districtCode));
		ArrayList Townsmap = new ArrayList();
		
		Log.d("jdoe", body);
		try {
			JSONObject json = new JSONObject(body);	// json 数据转化
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONArray towns = json.getJSONArray("data");	 				
			MapEntity Onemap = new MapEntity();
			for(int i=0;i<towns.length();i++){				
				Onemap = new MapEntity();
				Onemap.put(1, towns.getJSONObject(i).getString("districtCode"));		
				Onemap.put(2, towns.getJSONObject(i).getString("districtName"));
				
				Townsmap.add(Onemap);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			throw new ServerException("", e.getMessage());
		}
		
		return Townsmap;
	}
}
