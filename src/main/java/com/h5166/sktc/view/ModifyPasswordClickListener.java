/*
 * Opens ModifyPasswordsActivity with an explicit intent when clicked. PersonInfoActivity is not
 * finished, so the back key returns to it.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ModifyPasswordClickListener implements OnClickListener {
	final  PersonInfoActivity activity;

	ModifyPasswordClickListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent();
		intent.setClass(activity, ModifyPasswordsActivity.class);
		activity.startActivity(intent);
		
	}

}
