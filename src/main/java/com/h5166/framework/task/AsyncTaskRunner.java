/*
 * Runs each BackgroundTask on a shared cached thread pool and posts its outcome to the main
 * thread, keeping one Future per integer id in a map guarded by the map's own lock. executeTask
 * cancels whatever ran under the id, calls onStart on the caller's thread, and registers the new
 * FutureTask before starting it. deliver reports only if the map still holds that same Future,
 * which is how replaced and cancelled tasks fall silent.
 */
package com.h5166.framework.task;

import android.os.Handler;
import android.os.Looper;

import com.h5166.framework.exception.BaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs background tasks, one per id: a new task under a running id replaces it, and a cancelled task
 * reports nothing.
 */
public class AsyncTaskRunner {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private final Map<Integer, Future<?>> tasks = new HashMap<Integer, Future<?>>();

	protected <P, R> void executeTask(final int id, final TaskListener listener,
			final BackgroundTask<P, R> task, final P... params) {
		cancelTask(id);
		listener.onStart();
		// One-slot array so the runnable can pass its own FutureTask to deliver, which compares it
		// by identity.
		final FutureTask<?>[] self = new FutureTask<?>[1];
		self[0] = new FutureTask<Void>(new Runnable() {
			@Override
			public void run() {
				Object result;
				BaseException error = null;
				try {
					// Only BaseException is caught here; any other throwable stays inside the
					// FutureTask and no callback is sent.
					result = task.doInBackground(params);
				} catch (BaseException e) {
					result = null;
					error = e;
				}
				deliver(id, self[0], listener, result, error);
			}
		}, null);
		synchronized (tasks) {
			tasks.put(id, self[0]);
		}
		EXECUTOR.execute(self[0]);
	}

	private void deliver(final int id, final Future<?> future, final TaskListener listener,
			final Object result, final BaseException error) {
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				synchronized (tasks) {
					if (tasks.get(id) != future) {
						return;
					}
					tasks.remove(id);
				}
				if (error != null) {
					listener.onFailure(error);
				} else {
					listener.onSuccess(result);
				}
			}
		});
	}

	public void cancelTask(int id) {
		synchronized (tasks) {
			Future<?> future = tasks.remove(id);
			if (future != null) {
				future.cancel(true);
			}
		}
	}
}
