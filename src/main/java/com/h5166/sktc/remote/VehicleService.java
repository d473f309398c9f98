/*
 * Fetches one car's details, uploads an image, lists corps and registers or removes cars, with
 * each call going through getBody so a failed HTTP status throws NetworkException. Replies are
 * parsed inline. A false success flag raises ServerException in every method except uploadImage,
 * which returns an empty URL instead. JSON parse and missing-field errors are printed and
 * swallowed, so results can be null, empty, partial or false. The image upload goes through an
 * AccountRequest rather than the VehicleRequest used elsewhere.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.request.AccountRequest;
import com.h5166.sktc.request.VehicleRequest;
import com.h5166.sktc.view.CarsListActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆信息数据，登记和删除就存在这里了
 *
 */
public class VehicleService extends BaseService{
	
	private VehicleRequest vehicleRequest = new VehicleRequest();
	
	/**
	 * Only uploadImage uses this; the other methods build their requests with vehicleRequest.
	 */
	private AccountRequest imageRequest = new AccountRequest();
	
	
	/**
	 * 获取车辆详细信息
	 * @param carId
	 * @return
	 * @throws NetworkException
	 */
	public MapEntity getCarInfo(String carId) throws NetworkException{
		
		String body = getBody(vehicleRequest.getCarInfo(carId));
		Log.d("jdoe_debug", "getCarInfo" + body);
		// Stays null when parsing fails before the data object is read; if a later field is
		// missing, the map is returned partly filled.
		MapEntity carMap = null;
		try {
			JSONObject json = new JSONObject(body);
			//判断操作是否正常
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			
			JSONObject car_data = json.getJSONObject("data");	
			carMap = new MapEntity();
			
			carMap.put(CarsListActivity.keyPlate, car_data.getString("plate"));
			carMap.put(CarsListActivity.keyDeviceId, car_data.getString("deviceID"));
			carMap.put(CarsListActivity.keyModel, car_data.getString("vehicleModel"));
			carMap.put(CarsListActivity.keyLength, car_data.getString("vehicleLength"));
			carMap.put(CarsListActivity.keyWeight, car_data.getString("vehicleWeight"));
			carMap.put(CarsListActivity.keyDriveCode, car_data.getString("vehicleDriveCode"));
			carMap.put(CarsListActivity.keyPhone, car_data.getString("vehiclePhone"));
			carMap.put(CarsListActivity.keyId, car_data.getString("id"));
			carMap.put(CarsListActivity.keyCorpName, car_data.getString("corpName"));
			// corpID goes into keyCorpId, which the list methods never set.
			carMap.put(CarsListActivity.keyCorpId, car_data.getString("corpID"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return carMap;
	}
	/**
	 * 上传图片
	 * @return
	 * @throws NetworkException
	 */
	public String uploadImage(String imageType,String fileName,String imageData) throws NetworkException{
		String body = getBody(imageRequest.uploadImage(imageType,fileName,imageData));
		Log.d("jdoe_debug", "uploadImage" + body);

		String fileUrl = "";
		try {
			JSONObject json = new JSONObject(body);
			//判断操作是否正常
			if(json.getBoolean("success")){
				JSONObject data = json.getJSONObject("data");	
				fileUrl = data.getString("fileUrl");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return fileUrl;
	}

	/**
	 * 读取Corp列表
	 * @return
	 * @throws NetworkException
	 */
	public ArrayList getCorpList() throws NetworkException{
		
		String body = getBody(vehicleRequest.getCorpList());//获取数据
		ArrayList corpList = new ArrayList();
		Log.d("jdoe_debug", body);
		JSONObject json;
		try {
			json = new JSONObject(body);	// json 数据转化
			//判断操作是否正常
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}
			JSONArray corps = json.getJSONArray("data");	 				//找到data部分
			MapEntity corp = new MapEntity();
			// Each corp becomes a fresh MapEntity with its id under key 1 and corpName under key
			// 2; a missing field stops the loop and returns the corps gathered so far.
			for(int i=0;i<corps.length();i++){				
				corp = new MapEntity();
				corp.put(1, corps.getJSONObject(i).getString("id"));		//找到id部分
				corp.put(2, corps.getJSONObject(i).getString("corpName"));
				corpList.add(corp);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return corpList;
	}
	
	/**
	 * 注册车辆
	 * @param plate
	 * @param deviceID
	 * @param vehicleModel
	 * @param vehicleLength
	 * @param vehicleWeight
	 * @param vehicleDriveCode
	 * @param vehiclePhone
	 * @param authStatus
	 * @param corpID
	 * @param ownerName
	 * @param ownerMobile
	 * @return
	 * @throws NetworkException
	 */
	
	public boolean registerCar(String plate,String deviceID,String vehicleModel,String vehicleLength,String vehicleWeight,
			String vehicleDriveCode,String vehiclePhone,String authStatus,String corpID,String ownerName,String ownerMobile) 
					throws NetworkException{
		// All eleven fields are passed through as given to the request, in the same order as the
		// parameters.
		String body = getBody(vehicleRequest.registerCar(plate, deviceID, vehicleModel, vehicleLength, vehicleWeight, vehicleDriveCode, vehiclePhone, authStatus, corpID, ownerName, ownerMobile));
		Log.d("jdoe_debug", body);
		boolean success = false;

		JSONObject json;
		try {
			json = new JSONObject(body);
			if(!json.getBoolean("success")){
				// Only this exact server message is passed on as the ServerException text; any
				// other failure passes errorCode. If errorMsg itself is absent, getString throws
				// JSONException and the method returns false.
				if(json.getString("errorMsg").equals("车牌号已注册")){
					throw new ServerException(json.getString("errorMsg"));
				}
				else{
					throw new ServerException(json.getString("errorCode"));
				}
			}else{
				success = true;
			}
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		
		return success;
		
	}
	/**
	 * 删除车辆
	 * @param id
	 * @return
	 * @throws NetworkException
	 */
	public boolean removeCar(String id) throws NetworkException{
		String body = getBody(vehicleRequest.removeCar(id));
		Log.d("jdoe_debug", body);
		JSONObject json;
		boolean success = false;
		try {
			json = new JSONObject(body);
			// Same outcome rules as registerCar without the message check: true on success,
			// ServerException with errorCode on false, and false on a JSON error.
			if(!json.getBoolean("success")){
				throw new ServerException(json.getString("errorCode"));
			}else{
				success = true;
			}
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}

		return success;
		
	}
}
