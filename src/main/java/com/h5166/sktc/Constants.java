/*
 * Request paths are appended to SERVER_URL with no separator, so it must end with a slash.
 * SESSION_EXPIRED_CODE is matched against ServerException.getCode.
 */
package com.h5166.sktc;

/**
 * App-wide settings and the server's error codes.
 */
public class Constants {

	/** The backend's address: the replacement server on this machine. */
	public static final String SERVER_URL = "http://127.0.0.1:8866/";

	/** The error code of a call made with no session or an ended one: log in again. */
	public static final String SESSION_EXPIRED_CODE = "9001";

	public static final int NOTIFICATION_ID = 1;
}
