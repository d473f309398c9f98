/*
 * Submits a cargo offer and reduces the server's JSON envelope to a result. It returns true when
 * success is true and throws a ServerException carrying errorCode when success is false. It
 * returns false when the body is not JSON or lacks a field.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.request.CargoPublishApi;

import org.json.JSONException;
import org.json.JSONObject;

public class CargoPublishService extends BaseService {
	private CargoPublishApi publishApi = new CargoPublishApi();
	
	/**
	 * 提交货源发布
	 * @param userId 用户Id
	 * @param publishDesc 发布名称
	 * @param startLocation 出发地
	 * @param endLocation 目的地
	 * @param expectedTime 期望发布时间
	 * @param telphone 联系号码
	 * @return 如果提交成功则为true，否则返回false
	 * @throws NetworkException 如果网络异常
	 */
	public boolean submitPublish(String userId, String publishDesc, String startLocation, String endLocation, String expectedTime, String telphone) throws NetworkException {
		String responseBody = getBody(publishApi.publish(userId, publishDesc, startLocation, endLocation, expectedTime, telphone));
		Log.d("app", responseBody);
		JSONObject jsonBody;
		try {
			jsonBody = new JSONObject(responseBody);
			// ServerException is not a JSONException, so it escapes the catch below; a false
			// success with no errorCode instead fails in getString and returns false.
			if (!jsonBody.getBoolean("success"))
				throw new ServerException(jsonBody.getString("errorCode") );
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
