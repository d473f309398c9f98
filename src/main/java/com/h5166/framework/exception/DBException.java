/*
 * Thrown by LocalUserStore with the SQLite exception's message when a query fails.
 */
package com.h5166.framework.exception;

/**
 * The local database could not be read or written.
 */
public class DBException extends BaseException {

	public DBException(String message) {
		super(message);
	}
}
