/*
 * Click listener for the no-result dialog's button. It keeps the dialog it closes, passed in at
 * construction.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class QueryCarsNoResultDialogListener implements OnClickListener{

	final CarListCallback owner;
	private final Dialog dialog;
	QueryCarsNoResultDialogListener(CarListCallback owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// Only closes the no-result dialog; the list behind it is left as it is.
		this.dialog.dismiss();
	}

}
