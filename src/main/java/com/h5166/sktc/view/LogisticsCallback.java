/*
 * The count arrives as a String. showCount writes it to userCountText only when it is a real
 * value, and failures leave it alone, so the home screen never blanks a count it already shows.
 */
package com.h5166.sktc.view;

import com.h5166.framework.exception.BaseException;
import com.h5166.framework.task.AsyncCallback;

/**
 * Puts the online count on the home screen.
 */
class LogisticsCallback extends AsyncCallback {
	final Logistics activity;

	LogisticsCallback(Logistics activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(Object result) {
		showCount((String) result);
	}

	@Override
	public void onFailure(BaseException e) {
		// The counter keeps its last value.
	}

	public void showCount(String count) {
		// "" means the server said no, "JSONException" an unreadable answer.
		if (count != null && !count.equals("") && !count.equals("JSONException")) {
			activity.userCountText.setText(count);
		}
	}
}
