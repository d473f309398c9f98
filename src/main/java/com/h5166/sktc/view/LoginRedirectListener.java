/*
 * Sends the user from the car list to LoginActivity, reaching the activity through the adapter's
 * activity field, and finishes the current activity.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class LoginRedirectListener implements OnClickListener {

	final QueryCarsListAdapter adapter;
	LoginRedirectListener(QueryCarsListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity, com.h5166.sktc.view.LoginActivity.class);
		adapter.activity.startActivity(intent);
		adapter.activity.finish();
	}
	
}
