/*
 * Reports a refusal inside a successful exchange, so the status is fixed at 200 and the meaning
 * lies in the code string. As a NetworkException, it passes through every method declared to throw
 * one.
 */
package com.h5166.framework.exception;

import java.net.HttpURLConnection;

/**
 * The server answered with success false. Callbacks compare {@link #getCode()} with the codes in
 * Constants.
 */
public class ServerException extends NetworkException {

	private final String code;

	public ServerException(String code) {
		this(code, code);
	}

	public ServerException(String code, String message) {
		super(HttpURLConnection.HTTP_OK, message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
