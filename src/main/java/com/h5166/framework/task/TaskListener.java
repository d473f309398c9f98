/*
 * AsyncTaskRunner calls onStart synchronously from executeTask, then one outcome method unless the
 * task was cancelled or replaced.
 */
package com.h5166.framework.task;

import com.h5166.framework.exception.BaseException;

/**
 * Hears how a background task goes: its start, then its result or its error, on the main thread.
 */
public interface TaskListener {

	void onStart();

	void onSuccess(Object result);

	void onFailure(BaseException exception);
}
