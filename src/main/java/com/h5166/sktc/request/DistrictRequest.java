/*
 * Fetches the place hierarchy level by level: getProvinces needs no input, and the codes it
 * returns can be passed as parentCode to getSubDistricts, and a district's code to getTowns.
 */
package com.h5166.sktc.request;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;

import java.util.HashMap;

/**
 * Provinces, their cities and districts, and towns.
 */
public class DistrictRequest extends BaseRequest {

	/**
	 * 读取省直辖市
	 */
	public HttpResult getProvinces() throws NetworkException {
		String url = baseUrl + "district/provinces.do";
		// An empty map, not null, is passed, so request receives a map in the same form as the
		// calls that do send parameters.
		return request(url, new HashMap<String, String>());
	}

	/**
	 * The cities of a province, or the districts of a city.
	 */
	public HttpResult getSubDistricts(String parentCode) throws NetworkException {
		String url = baseUrl + "district/children.do";
		HashMap<String, String> params = new HashMap<String, String>();
		// The same parentCode key serves both levels, so whether cities or districts come back
		// depends only on the code passed.
		params.put("parentCode", parentCode);
		return request(url, params);
	}

	/**
	 * 乡镇 of a district.
	 */
	public HttpResult getTowns(String parentCode) throws NetworkException {
		String url = baseUrl + "district/towns.do";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("parentCode", parentCode);
		return request(url, params);
	}
}
