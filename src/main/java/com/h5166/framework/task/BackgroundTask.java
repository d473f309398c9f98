/*
 * A thrown BaseException reaches the listener's onFailure through AsyncTaskRunner.
 */
package com.h5166.framework.task;

import com.h5166.framework.exception.BaseException;

/**
 * Work that runs off the main thread and returns one result.
 */
public interface BackgroundTask<P, R> {

	R doInBackground(P... params) throws BaseException;
}
