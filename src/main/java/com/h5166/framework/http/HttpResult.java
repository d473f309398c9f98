/*
 * Status and body pair built by BaseRequest; isSuccess accepts the whole 2xx range, so 200 and 204
 * pass while 304 and 404 do not.
 */
package com.h5166.framework.http;

/**
 * The status and body of one HTTP exchange.
 */
public class HttpResult {

	private final int statusCode;
	private final String body;

	public HttpResult(int statusCode, String body) {
		this.statusCode = statusCode;
		this.body = body;
	}

	public boolean isSuccess() {
		return statusCode >= 200 && statusCode < 300;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getBody() {
		return body;
	}
}
