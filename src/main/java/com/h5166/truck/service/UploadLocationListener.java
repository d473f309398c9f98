/*
 * Turns each location result into one JSON record that carries the session's phone number, and
 * hands it to the owning service's uploader together with the service's callback.
 */
package com.h5166.truck.service;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.h5166.sktc.support.SessionStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度地图定位监听器
 * 
 * 
 */

public class UploadLocationListener implements BDLocationListener {

	final UploadLocationService service;

	public UploadLocationListener(UploadLocationService service) {
		this.service = service;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// 接收定位结果，封装
		// 1.回调函数接收到定位结果
		// 2.定位结果封装到JSON中
		if (location != null) {

			// 根据手机号，GPS位置,速度 组织字符串 , 上传此时刻的数据

			JSONObject  obj = new JSONObject();
			JSONArray arr = new JSONArray();
			// Shape:
			// {"vehiclePhone":…,"locations":[{"time","lng","lat","spd","head","position"}]}, with
			// one entry per call. Head is fixed at 0, and time comes from the device clock, not
			// from the location.
			JSONObject arrObj = new JSONObject();
			try {
				obj.put("vehiclePhone", SessionStore.getMobile());
				arrObj.put("time", System.currentTimeMillis());
				arrObj.put("lng", location.getLongitude());
				arrObj.put("lat", location.getLatitude());
				arrObj.put("spd", location.getSpeed());
				arrObj.put("head", 0);   //方向
				arrObj.put("position",location.getAddrStr());   //地址
				arr.put(arrObj);
			
				obj.put("locations", arr);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The uploader takes a String array, so the JSON is wrapped as its only element.
			String data[] = {obj.toString()};
			Log.d("mika_debug", "yunqiyaokan:" + data[0]);
			
			// A location whose longitude or latitude equals Double.MIN_VALUE is logged but not
			// uploaded.
			if (location.getLongitude() != Double.MIN_VALUE 
					&& location.getLatitude() != Double.MIN_VALUE) {
				service.uploader.uploadLocation(service.uploadCallback, data);
			}
		}
	}

}
