/*
 * Builds the form fields for two account calls and posts them through BaseRequest.request, so the
 * session cookie goes along and a null value is sent empty.
 */
package com.h5166.sktc.request;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;

import java.util.HashMap;

/**
 * Password change and photo upload of the logged-in user.
 */
public class AccountRequest extends BaseRequest {

	/**
	 * 更改密码: the server checks the old password first.
	 */
	public HttpResult changePassword(String oldPsw, String lastPsw) throws NetworkException {
		String url = baseUrl + "user/changePassword.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oldPsw", oldPsw);
		params.put("lastPsw", lastPsw);
		return request(url, params);
	}

	/**
	 * 上传图片: a licence or identity photo, answered with its fileUrl.
	 * @param imageType for example IMG_VEHICLE_XSZ or IMG_VEHICLE_YYZ
	 * @param fileName the photo's file name
	 * @param imageData the photo's bytes, Base64 encoded
	 */
	public HttpResult uploadImage(String imageType, String fileName, String imageData) throws NetworkException {
		String url = baseUrl + "file/uploadImage.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("imageType", imageType);
		params.put("fileName", fileName);
		// URL encoding turns Base64's '+', '/' and '=' into %2B, %2F and %3D, so the sent form is
		// larger than the encoded data.
		params.put("imageData", imageData);
		return request(url, params);
	}
}
