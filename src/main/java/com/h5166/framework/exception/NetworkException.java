/*
 * Carries the HTTP status along with the message. BaseRequest uses status 0 when no answer came,
 * and the one-argument constructor builds the message, so 404 gives "HTTP status 404".
 */
package com.h5166.framework.exception;

/**
 * The server could not be reached or answered with a non-success HTTP status.
 */
public class NetworkException extends BaseException {

	private final int statusCode;

	public NetworkException(int statusCode) {
		this(statusCode, "HTTP status " + statusCode);
	}

	protected NetworkException(int statusCode, String message) {
		super(message);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
