/*
 * Default TaskListener that forwards each outcome along a chain: onSuccess to onResult to
 * handleResult, and onFailure to onError to onRequestError, the last of each doing nothing.
 * Overriding an earlier link cuts off the later ones unless it calls super.
 */
package com.h5166.framework.task;

import com.h5166.framework.exception.BaseException;

/**
 * A listener whose subclasses override one success and one error method of their choice: each name
 * hands on to the next, so the one overridden is reached.
 */
public class AsyncCallback implements TaskListener {

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Object result) {
		onResult(result);
	}

	public void onResult(Object result) {
		handleResult(result);
	}

	public void handleResult(Object result) {
	}

	@Override
	public void onFailure(BaseException exception) {
		onError(exception);
	}

	public void onError(BaseException exception) {
		onRequestError(exception);
	}

	public void onRequestError(BaseException exception) {
	}
}
