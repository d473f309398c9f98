/*
 * Fetches car lists and located cars, and adds cars, turning each server reply into either a
 * boolean or an ArrayList of MapEntity rows keyed by the static key constants of CarsListActivity
 * or LocateCarsActivity. Every method first calls getBody, so a failed HTTP status surfaces as
 * NetworkException before parsing. A reply whose success flag is false raises ServerException with
 * only the errorCode. JSON parse and missing-field errors are printed and swallowed, leaving
 * whatever was built so far as the result. getLocatedCarsWithTotal also writes the page total into
 * the static LocateCarsActivity.totalCount.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.request.CarListRequest;
import com.h5166.sktc.view.CarsListActivity;
import com.h5166.sktc.view.LocateCarsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 车辆列表中出现的数据就存在这里
 */

public class CarListService extends BaseService{
	private CarListRequest carRequest = new CarListRequest();
	
	/**
	 * 获取车辆数据列表
	 * @param pageNo
	 * @return
	 * @throws NetworkException
	 */
	public ArrayList getCarList(String pageNo) throws NetworkException{
		// A failed HTTP status throws NetworkException here, before the list exists, so callers
		// never get an empty list for a network failure.
		String body = getBody(carRequest.getCarList(pageNo));
		ArrayList cars = new ArrayList();
		
		Log.d("jdoe_debug", body);
		try {
			JSONObject json = new JSONObject(body);	// json 数据转化
			//判断操作是否正常
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONObject data = json.getJSONObject("data");		//找到data
			JSONArray car_data = data.getJSONArray("rows");	//找到rows数据
			MapEntity carMap = new MapEntity();
			// Rows are read in server order, and an empty rows array yields an empty list. Any
			// missing field throws JSONException mid-row, so that row is dropped and rows already
			// added are still returned, e.g. a failure on index 3 returns indexes 0 to 2.
			for(int i=0;i<car_data.length();i++){
				// A fresh map per row is needed because the list keeps references; reusing one map
				// would make every entry show the last row's values.
				carMap = new MapEntity();
				carMap.put(CarsListActivity.keyPlate, car_data.getJSONObject(i).getString("plate"));
				carMap.put(CarsListActivity.keyDeviceId, car_data.getJSONObject(i).getString("deviceID"));
				carMap.put(CarsListActivity.keyModel, car_data.getJSONObject(i).getString("vehicleModel"));
				carMap.put(CarsListActivity.keyLength, car_data.getJSONObject(i).getString("vehicleLength"));
				carMap.put(CarsListActivity.keyWeight, car_data.getJSONObject(i).getString("vehicleWeight"));
				carMap.put(CarsListActivity.keyDriveCode, car_data.getJSONObject(i).getString("vehicleDriveCode"));
				carMap.put(CarsListActivity.keyPhone, car_data.getJSONObject(i).getString("vehiclePhone"));
				carMap.put(CarsListActivity.keyAuthStatus, car_data.getJSONObject(i).getString("authStatus"));
				carMap.put(CarsListActivity.keyId, car_data.getJSONObject(i).getString("id"));
				// keyFold does not come from the server. Every row starts with the constant
				// "fold".
				carMap.put(CarsListActivity.keyFold, "fold");
				carMap.put(CarsListActivity.keyLocationTime, car_data.getJSONObject(i).getString("locationTime"));
				carMap.put(CarsListActivity.keyLat, car_data.getJSONObject(i).getString("lat"));
				carMap.put(CarsListActivity.keyLng, car_data.getJSONObject(i).getString("lng"));
				carMap.put(CarsListActivity.keyCorpName, car_data.getJSONObject(i).getString("corpName"));
				cars.add(carMap);
			}
			
		} catch (JSONException e) {
			// Parse errors end here with only a stack trace, so the caller cannot tell a truncated
			// list from a complete one.
			e.printStackTrace();
		}
		return cars;
	}
	/**
	 * 读取定位车辆
	 * @param longitude
	 * @param latitude
	 * @return
	 * @throws NetworkException
	 */
	public ArrayList getLocatedCars(String longitude,String latitude) throws NetworkException{
		// Same flow as getCarList but keyed by LocateCarsActivity constants and with no page
		// argument, sending the coordinates as given.
		String body = getBody(carRequest.getLocatedCars(longitude,latitude));
		ArrayList cars = new ArrayList();
		Log.d("jdoe_debug", body);
		try {
			JSONObject json = new JSONObject(body);
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONObject data = json.getJSONObject("data");
			JSONArray car_data = data.getJSONArray("rows");
			MapEntity carMap = new MapEntity();
			// The row fields differ from getCarList: no deviceID, drive code, auth status, corp
			// name or fold marker, but a mobile number is added.
			for(int i=0;i<car_data.length();i++){
				carMap = new MapEntity();
				// Here keyId holds the row's "id". getLocatedCarsWithTotal fills it from
				// "vehicleID" instead.
				carMap.put(LocateCarsActivity.keyId, car_data.getJSONObject(i).getString("id"));
				carMap.put(LocateCarsActivity.keyPlate, car_data.getJSONObject(i).getString("plate"));
				carMap.put(LocateCarsActivity.keyModel, car_data.getJSONObject(i).getString("vehicleModel"));
				carMap.put(LocateCarsActivity.keyLength, car_data.getJSONObject(i).getString("vehicleLength"));
				carMap.put(LocateCarsActivity.keyWeight, car_data.getJSONObject(i).getString("vehicleWeight"));
				carMap.put(LocateCarsActivity.keyPhone, car_data.getJSONObject(i).getString("vehiclePhone"));
				carMap.put(LocateCarsActivity.keyLocationTime, car_data.getJSONObject(i).getString("locationTime"));
				carMap.put(LocateCarsActivity.keyLat, car_data.getJSONObject(i).getString("lat"));
				carMap.put(LocateCarsActivity.keyLng, car_data.getJSONObject(i).getString("lng"));
				// keyMobile comes from "mobile" here but from "ownerMobile" in
				// getLocatedCarsWithTotal.
				carMap.put(LocateCarsActivity.keyMobile, car_data.getJSONObject(i).getString("mobile"));
				
				cars.add(carMap);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		// Returns an empty list when rows is empty, and a partial list when a row lacks a field.
		return cars;
	}
	
	/**
	 * 读取定位车辆
	 * @param longitude
	 * @param latitude
	 * @return
	 * @throws NetworkException
	 */
	public ArrayList getLocatedCarsWithTotal(String longitude,String latitude,String pageNo) throws NetworkException{
		// Takes a page number in addition to the coordinates; each call replaces the shared total
		// count with the total of the page it fetched.
		String body = getBody(carRequest.getLocatedCarsWithTotal(longitude,latitude,pageNo));
		ArrayList cars = new ArrayList();
		Log.d("jdoe_debug", body);
		try {
			JSONObject json = new JSONObject(body);
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONObject data = json.getJSONObject("data");
			// Written to a static field before rows are parsed, so the total updates even if rows
			// is missing or a row fails; on a false success flag, a missing total or a failed HTTP
			// status it keeps its previous value.
			LocateCarsActivity.totalCount = data.getString("total");
			JSONArray car_data = data.getJSONArray("rows");
			MapEntity carMap = new MapEntity();
			for(int i=0;i<car_data.length();i++){
				carMap = new MapEntity();
				carMap.put(LocateCarsActivity.keyId, car_data.getJSONObject(i).getString("vehicleID"));
				carMap.put(LocateCarsActivity.keyPlate, car_data.getJSONObject(i).getString("plate"));
				carMap.put(LocateCarsActivity.keyModel, car_data.getJSONObject(i).getString("vehicleModel"));
				carMap.put(LocateCarsActivity.keyLength, car_data.getJSONObject(i).getString("vehicleLength"));
				carMap.put(LocateCarsActivity.keyWeight, car_data.getJSONObject(i).getString("vehicleWeight"));
				carMap.put(LocateCarsActivity.keyPhone, car_data.getJSONObject(i).getString("vehiclePhone"));
				carMap.put(LocateCarsActivity.keyLocationTime, car_data.getJSONObject(i).getString("locationTime"));
				carMap.put(LocateCarsActivity.keyLat, car_data.getJSONObject(i).getString("lat"));
				carMap.put(LocateCarsActivity.keyLng, car_data.getJSONObject(i).getString("lng"));
				carMap.put(LocateCarsActivity.keyMobile, car_data.getJSONObject(i).getString("ownerMobile"));
				
				cars.add(carMap);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return cars;
	}
	
	/**	
	 * 添加车辆
	 * @return
	 * @throws NetworkException
	 */
	public boolean addCar(String plateNumber,String deviceId,String vehicleModel,String corpId,String remark) throws NetworkException{

		// Sends plate, device, model, corp and remark; the result is true only when the reply
		// parses and its success flag is true.
		String body = getBody(carRequest.addCar(plateNumber,deviceId,vehicleModel,corpId,remark));
		boolean success = false;
		Log.d("jdoe", body);
		JSONObject json;
		try {
			json = new JSONObject(body);
			// On false the ServerException carries errorCode only, so the server's message is not
			// passed to the caller.
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}else{
				success = true;
			}
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}

		// Still false here if the body was not JSON or lacked success, because the catch block
		// does not rethrow.
		return success;
	}
	
	/**
	 * Fills the same keys from the same fields as getCarList, including "fold" in keyFold. Only
	 * the request differs.
	 */
	public ArrayList getConfirmedCarList(String pageNo) throws NetworkException{
		String body = getBody(carRequest.getConfirmedCarList(pageNo));
		ArrayList cars = new ArrayList();
		
		Log.d("jdoe_debug", body);
		try {
			JSONObject json = new JSONObject(body);			
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONObject data = json.getJSONObject("data");		
			JSONArray car_data = data.getJSONArray("rows");	
			MapEntity carMap = new MapEntity();
			// As in getCarList, a row missing any of the fields read below stops parsing and
			// returns the rows gathered so far.
			for(int i=0;i<car_data.length();i++){
				carMap = new MapEntity();
				carMap.put(CarsListActivity.keyPlate, car_data.getJSONObject(i).getString("plate"));
				carMap.put(CarsListActivity.keyDeviceId, car_data.getJSONObject(i).getString("deviceID"));
				carMap.put(CarsListActivity.keyModel, car_data.getJSONObject(i).getString("vehicleModel"));
				carMap.put(CarsListActivity.keyLength, car_data.getJSONObject(i).getString("vehicleLength"));
				carMap.put(CarsListActivity.keyWeight, car_data.getJSONObject(i).getString("vehicleWeight"));
				carMap.put(CarsListActivity.keyDriveCode, car_data.getJSONObject(i).getString("vehicleDriveCode"));
				carMap.put(CarsListActivity.keyPhone, car_data.getJSONObject(i).getString("vehiclePhone"));
				carMap.put(CarsListActivity.keyAuthStatus, car_data.getJSONObject(i).getString("authStatus"));
				carMap.put(CarsListActivity.keyId, car_data.getJSONObject(i).getString("id"));
				carMap.put(CarsListActivity.keyFold, "fold");
				carMap.put(CarsListActivity.keyLocationTime, car_data.getJSONObject(i).getString("locationTime"));
				carMap.put(CarsListActivity.keyLat, car_data.getJSONObject(i).getString("lat"));
				carMap.put(CarsListActivity.keyLng, car_data.getJSONObject(i).getString("lng"));
				carMap.put(CarsListActivity.keyCorpName, car_data.getJSONObject(i).getString("corpName"));

				cars.add(carMap);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return cars;
	}
}
