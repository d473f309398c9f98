package com.h5166.sktc.view;

import android.content.Intent;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;

/**
 * Handles the result of a re-login started after a failed status change. On success it sets the
 * screen up again and shows a toast. On failure it returns to login.
 */
class ReloginToastCallback extends AsyncCallback {
	final OrdersListActivity activity;

	ReloginToastCallback(OrdersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(BaseException exception) {
		onReloginResult(false);
	}

	public void onReloginResult(Boolean authResult) {
		if (authResult) {
			// Reruns onCreate with no saved state, so the screen is set up again from the start.
			activity.onCreate(null);
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.alert_app_reinput), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT)
					.show();
			// CLEAR_TOP drops any activities above an existing LoginActivity, and finish() removes
			// this screen.
			final Intent loginIntent = new Intent();
			loginIntent.setClass(activity, LoginActivity.class);
			loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(loginIntent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			activity.finish();
		}
	}

	@Override
	public void onSuccess(Object result) {
		onReloginResult((Boolean) result);
	}

}
