/*
 * Opens ConfirmPersonActivity with an explicit intent when clicked. PersonInfoActivity is not
 * finished, so it stays below the new screen.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ConfirmPersonClickListener implements OnClickListener {
	final  PersonInfoActivity activity;

	ConfirmPersonClickListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		intent.setClass(activity, ConfirmPersonActivity.class);
		activity.startActivity(intent);
	}

}
