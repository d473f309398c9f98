/*
 * Confirms a cargo deal by sending the order id with status "2" to the activity's
 * orderService.updateCargoStatus, with orderStatusCallback to receive the result, and then closing
 * the dialog.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CargoDealConfirmListener implements OnClickListener {
	private final String orderId;
	private final Dialog dialog;
	final CargoDealClickListener parent;

	CargoDealConfirmListener(CargoDealClickListener parent, String orderId, Dialog dialog) {
		this.parent = parent;
		this.orderId = orderId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Status "2" is the value that OrdersAdapter shows as dealt, in green.
		String[] params = { orderId, "2" };
		parent.adapter.activity.orderService.updateCargoStatus(
				parent.adapter.activity.orderStatusCallback, params);
		dialog.dismiss();
	}

}
