/*
 * Asks the server whether the given app version needs an update and returns the answer as a
 * MapEntity with string flags under numeric keys.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.request.UpdateRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateService extends BaseService{

	private UpdateRequest updateRequest = new UpdateRequest();
	
	/**
	 * 检查版本更新操作
	 * @param appVersion
	 * @return
	 * @throws NetworkException
	 */
	public MapEntity checkUpdate(String appVersion) throws NetworkException{
				
		MapEntity map = new MapEntity();
		
		String body = getBody(updateRequest.checkVersion(appVersion));//版本更新检测接口
		Log.d("jdoe_debug", body);
		JSONObject json;
		try {
			json = new JSONObject(body);//转为json
			JSONObject data = json.getJSONObject("data");//获取data参数
			// needUpdate true fills keys 8, 3, 7 and 9, and false fills only key 8; a JSON error
			// is swallowed and leaves the map empty or partly filled, so callers must allow for
			// missing keys.
			if(data.getBoolean("needUpdate")){//判断更新是否为true

				//有更新，并写入数据
				map.put(8, "needUpdateTrue");
				map.put(3, data.getString("appUrl"));//新版本的下载路径
				map.put(7, data.getString("versionRemark"));//更新说明
				if(data.getBoolean("forceUpdate")){//判断是否为true
					map.put(9, "forceUpdateTrue");
				}else{
					map.put(9, "forceUpdateFalse");
				}
				
			}else{
				map.put(8,"needUpdateFalse");
			}
				
		} catch (JSONException e) {
			e.printStackTrace();
		}

		
		return map;
	}
	
}
