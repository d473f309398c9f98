/*
 * Registers a user and logs them in with the same call; on success the session key and the user's
 * details go into SessionStore, where BaseRequest later reads the session cookie. A false success
 * throws nothing: the server's errorMsg is left in SessionStore and false is returned.
 */
package com.h5166.sktc.remote;

import com.h5166.framework.exception.NetworkException;
import com.h5166.sktc.request.RegisterRequest;
import com.h5166.sktc.support.SessionStore;

import org.json.JSONObject;
import org.json.JSONException;

public class RegistrationService extends BaseService {
	private RegisterRequest registerRequest = new RegisterRequest();
	
	public boolean registerAndLogin(String loginName, String password, String mobile, String name, String deviceId, String roleType) throws NetworkException {
		String responseBody = getBody(registerRequest.register(loginName, password, mobile, name, deviceId, roleType));
		try {
			JSONObject jsonBody = new JSONObject(responseBody);
			if (jsonBody.getBoolean("success")) {
				JSONObject data = jsonBody.getJSONObject("data");
				JSONObject user = data.getJSONObject("usre");
				// The setters run one by one, so a field missing further down throws after the
				// earlier values are already stored.
				SessionStore.setJsessionId(data.getString("sessionKey"));
				SessionStore.setPersonId(user.getString("identityCardNumber"));
				SessionStore.setRealName(user.getString("name"));
				SessionStore.setPhone(user.getString("telphone"));
				SessionStore.setMobile(user.getString("mobile"));
				SessionStore.setUserId(user.getString("id"));
				SessionStore.setAccount(loginName);
				SessionStore.setPassword(password);
				return true;
			}
			else {
				SessionStore.setErrorInfo(jsonBody.getString("errorMsg"));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			
		}
		
		return false;
	}

}
