/*
 * Sends one location batch through CarListRequest and turns the JSON answer into a boolean or a
 * ServerException.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.request.CarListRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationReportService extends BaseService{
	private CarListRequest carListRequest = new CarListRequest();
	
	/**
	 * locationData goes to the request unchanged. Returns true only on success. A false success throws
	 * ServerException with errorCode, and a JSON error returns false.
	 */
	public boolean uploadLocation(String locationData) throws NetworkException{
		String body = getBody(carListRequest.uploadLocation(locationData));
		// Stays false unless success was read as true.
		boolean success = false;
		Log.d("jdoe_debug", "response:" + body );

		try {
			JSONObject json = new JSONObject(body);
			if(!json.getBoolean("success")){
				// When errorCode is missing, getString throws JSONException first, so the method
				// returns false instead of throwing.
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
