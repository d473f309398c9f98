package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * OK handler after a failed update: it closes the dialog and keeps the screen open.
 */
class UpdateFailClickListener implements View.OnClickListener {

	final PersonInfoUpdateCallback owner;
	
	private final Dialog dialog;
	
	UpdateFailClickListener(PersonInfoUpdateCallback owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View paramView) {
    	dialog.dismiss();
	}

}
