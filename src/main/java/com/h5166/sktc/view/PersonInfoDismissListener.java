/*
 * Dismisses the given dialog when its button is tapped; the activity it holds is not used by the
 * click.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

class PersonInfoDismissListener implements View.OnClickListener {

	final PersonInfoActivity activity;
	
	private final Dialog dialog;
	
	PersonInfoDismissListener(PersonInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
