/*
 * Takes the result of the login that OrdersLoadCallback starts again when the server reports an
 * expired session. A true result runs the activity's onCreate again with a null bundle to rebuild
 * the screen. A false result or a failure shows a network-error toast, opens LoginActivity with
 * CLEAR_TOP and finishes the orders screen.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;

class ReloginCallback extends AsyncCallback {
	final OrdersListActivity activity;

	ReloginCallback(OrdersListActivity activity) {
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
		// authResult is unboxed here, so a null result throws a NullPointerException instead of
		// taking either branch.
		if (authResult) {
			activity.onCreate(null);
		} else {
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT)
					.show();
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
