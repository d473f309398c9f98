/*
 * Leaves the intro screen for home or for login, depending on whether a session id is stored.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;

import com.h5166.sktc.support.SessionStore;

class StartButtonClickListener implements View.OnClickListener {
	final IntroActivity activity;

	StartButtonClickListener(IntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Leaves the intro the way the splash would: home with a session, else login.
		Intent intent = new Intent();
		String jsession = SessionStore.getJsessionId();
		// A null id and an empty id both count as no session.
		if (jsession != null && !jsession.equals("")) {
			intent.setClass(activity, Logistics.class);
		} else {
			intent.setClass(activity, LoginActivity.class);
		}
		activity.startActivity(intent);
		// finish removes the intro, so back does not return to it.
		activity.finish();
	}
}
