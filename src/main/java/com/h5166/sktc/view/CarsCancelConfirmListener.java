/*
 * Confirms a cars cancellation by sending the order id with status "4" to the activity's
 * orderService.updateCarsStatus, with orderStatusCallback to receive the result, and then closing
 * the dialog.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CarsCancelConfirmListener implements OnClickListener {
	private final String orderId;
	private final Dialog dialog;
	final CarsCancelClickListener parent;

	CarsCancelConfirmListener(CarsCancelClickListener parent, String orderId, Dialog dialog) {
		this.parent = parent;
		this.orderId = orderId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Status "4" is the value that OrdersAdapter shows as cancelled.
		String[] params = { orderId, "4" };
		parent.adapter.activity.orderService.updateCarsStatus(
				parent.adapter.activity.orderStatusCallback, params);
		dialog.dismiss();
	}

}
