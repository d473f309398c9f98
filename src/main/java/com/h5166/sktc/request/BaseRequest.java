/*
 * Sends every server call as an HTTP POST of a URL-encoded form built from a field map, and
 * attaches the stored session key as a JSESSIONID cookie. It returns the status and body as an
 * HttpResult whatever the status. Only a transport failure becomes an exception, a
 * NetworkException with status 0. What a 4xx or 5xx answer means is left to the caller.
 */
package com.h5166.sktc.request;

import android.util.Log;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.http.HttpResult;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.SessionStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the request classes: posts form fields to the server and hands back its answer.
 */
public class BaseRequest {
	/**
	 * Fifteen seconds to connect and thirty to wait for data, in milliseconds.
	 */
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	/** The server's address; every request path is added to it. */
	protected String baseUrl = Constants.SERVER_URL;

	/**
	 * Posts params to url, UTF-8 form encoded, a null value sent as "". The session key that login
	 * stored goes along as the cookie JSESSIONID.
	 * @param url
	 * @param params
	 * @return the status and body of the answer
	 * @throws NetworkException if the server cannot be reached
	 */
	protected HttpResult request(String url, HashMap<String, String> params) throws NetworkException {
		HttpURLConnection conn = null;
		try {
			StringBuilder form = new StringBuilder();
			// HashMap order is unspecified, so fields may go out in any order: {a: "x y", b: null}
			// becomes "a=x+y&b=" or "b=&a=x+y".
			for (Map.Entry<String, String> param : params.entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				String value = param.getValue() == null ? "" : param.getValue();
				form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			byte[] content = form.toString().getBytes("UTF-8");
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			String sessionKey = SessionStore.getJsessionId();
			if (sessionKey != null && !sessionKey.equals("")) {
				conn.setRequestProperty("Cookie", "JSESSIONID=" + sessionKey);
			}
			OutputStream out = conn.getOutputStream();
			out.write(content);
			out.close();
			int statusCode = conn.getResponseCode();
			// From 400 up the body comes from the error stream, which can be null, leaving the
			// body empty.
			InputStream in = statusCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
			String body = "";
			if (in != null) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					bytes.write(buffer, 0, n);
				}
				in.close();
				// Decoding only after all bytes are in keeps multi-byte UTF-8 characters whole
				// even when they straddle two 4096-byte reads.
				body = bytes.toString("UTF-8");
			}
			return new HttpResult(statusCode, body);
		} catch (IOException e) {
			// No HTTP status was received: 0 stands for "server not reached".
			Log.d("jdoe_debug", url + " failed: " + e);
			throw new NetworkException(0);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
