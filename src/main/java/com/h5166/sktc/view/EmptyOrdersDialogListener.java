/*
 * Closes the no-orders notice that OrdersLoadCallback shows for an empty first page; the list
 * behind the notice has already been set by then.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class EmptyOrdersDialogListener implements OnClickListener {
	final OrdersLoadCallback parent;

	private final Dialog dialog;

	EmptyOrdersDialogListener(OrdersLoadCallback parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
