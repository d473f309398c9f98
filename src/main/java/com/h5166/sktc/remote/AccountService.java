/*
 * Asks the server to change the password and returns its success flag; getBody turns a failed HTTP
 * status into NetworkException.
 */
package com.h5166.sktc.remote;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.sktc.request.AccountRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountService extends BaseService{
	private AccountRequest accountRequest = new AccountRequest();
	
	/**
	 * 更改密码
	 * @param oldPsw
	 * @param lastPsw
	 * @return
	 * @throws NetworkException
	 */
	public boolean changePassword(String oldPsw,String lastPsw) throws NetworkException{
		String body = getBody(accountRequest.changePassword(oldPsw, lastPsw));
		Log.d("jdoe_debug", body);
		JSONObject json;
		
		try {
			json = new JSONObject(body);
			return json.getBoolean("success");
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}

		// Reached when the reply is not JSON or has no boolean success field, so false also means
		// an unreadable reply.
		return false;
	}
	
}
