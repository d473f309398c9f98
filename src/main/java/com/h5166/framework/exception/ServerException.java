package com.h5166.framework.exception;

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
		super(200, message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
