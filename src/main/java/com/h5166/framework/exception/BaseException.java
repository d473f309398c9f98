/*
 * Checked base error that AsyncTaskRunner catches from a task and passes to onFailure.
 */
package com.h5166.framework.exception;

/**
 * Root of the errors a background task reports to its listener.
 */
public class BaseException extends Exception {

	public BaseException(String message) {
		super(message);
	}
}
