/*
 * Built per adapter, this listener reaches the query screen through adapter.activity instead of
 * keeping its own activity reference. The login intent carries no extras.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MobileLoginRedirectListener implements OnClickListener {

	final QueryCarsListAdapter adapter;
	MobileLoginRedirectListener(QueryCarsListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		// Tapping the mobile placeholder while logged out opens login and finishes the query
		// screen, without clearing the stack.
		Intent intent = new Intent();
		intent.setClass(adapter.activity, com.h5166.sktc.view.LoginActivity.class);
		adapter.activity.startActivity(intent);
		adapter.activity.finish();
	}
	
}
