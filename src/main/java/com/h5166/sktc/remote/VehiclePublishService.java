/*
 * Publishes a vehicle listing. When a plate in the expected format is given, it first registers
 * the vehicle through VehicleRequest, then sends the publish request through VehiclePublishApi.
 * Only the publish response is checked; the registration response is discarded.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.request.VehicleRequest;
import com.h5166.sktc.request.VehiclePublishApi;
import com.h5166.sktc.support.SessionStore;
import com.h5166.sktc.support.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VehiclePublishService extends BaseService {
	private VehiclePublishApi vehicleApi = new VehiclePublishApi();
	
	/**
	 * 提交车源发布
	 * @param userId 用户Id
	 * @param vehiclePublishDesc 发布名称
	 * @param startLocation 出发地
	 * @param endLocation 目的地
	 * @param expectedTime 期望发布时间
	 * @param telphone 联系号码
	 * @param plate 车牌号
	 * @return 如果提交成功则为true，否则返回false
	 * @throws NetworkException 如果网络异常
	 */
	public boolean publishVehicle(String userId, String vehiclePublishDesc, String startLocation, String endLocation, String expectedTime, String telphone, String plate, String vehicleLength, String vehicleType, String vehicleWeight, String vehicleBelong) throws NetworkException {
		
		// plate 符合车牌号格式时先提交车辆信息
		if (plate != null && !plate.equals("")) {
			// The pattern requires exactly seven characters: one CJK ideograph, one Latin letter,
			// then five letters or digits. Any other plate skips registration silently.
			if (StringUtils.matchesRegex("^([\u4e00-\u9fa5]){1}[A-Za-z]{1}[0-9A-Za-z]{5}$", plate)) {
				// Registration uses the mobile number from SessionStore rather than the telphone
				// argument. Its body is ignored, so a failed registration does not stop the
				// publish.
				getBody(new VehicleRequest().addVehicle("5", plate, "", vehicleLength, vehicleType, vehicleWeight, "", SessionStore.getMobile(), "", "", null));
			}
		}
			
		// plate, vehicleLength, vehicleType and vehicleWeight are not sent with the publish
		// itself; only vehicleBelong goes along with the listing fields.
		String responseBody = getBody(vehicleApi.publish(userId, vehiclePublishDesc, startLocation, endLocation, expectedTime, telphone, vehicleBelong));
		Log.d("app", responseBody);
		JSONObject jsonBody;
		try {
			jsonBody = new JSONObject(responseBody);
			if (!jsonBody.getBoolean("success"))
				throw new ServerException(jsonBody.getString("errorCode") );
		} catch (JSONException e) {
			// A body that is not JSON, or that lacks the success key, returns false. A false
			// success flag instead takes the ServerException path with the errorCode.
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
