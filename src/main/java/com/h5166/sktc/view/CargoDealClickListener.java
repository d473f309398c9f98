/*
 * Asks for confirmation before a cargo order is marked as dealt: onClick builds a dialog from the
 * open_gps_dialog layout, sets its text to the order-deal message and shows it. The OK button gets
 * a CargoDealConfirmListener holding the order id and this dialog, and that listener sends the
 * status change. The cancel button gets a CargoDealCancelListener, which only closes the dialog.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;

class CargoDealClickListener implements OnClickListener {
	private final String orderId;
	final OrdersAdapter adapter;

	CargoDealClickListener(OrdersAdapter adapter, String orderId) {
		this.adapter = adapter;
		this.orderId = orderId;
	}

	@Override
	public void onClick(View v) {
		final Dialog dialog = new Dialog(adapter.activity);
		// Not cancelable, so neither the back key nor a touch outside closes it; the dialog ends
		// only through its two buttons.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.open_gps_dialog);
		// A transparent window, so only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView content = (TextView) dialog
				.findViewById(R.id.alert_content);
		content.setText(adapter.activity.getResources().getString(
				R.string.alert_order_deal));
		Button ok = (Button) dialog.findViewById(R.id.ok_btn);
		Button cancel = (Button) dialog.findViewById(R.id.cancel_btn);
		ok.setOnClickListener(new CargoDealConfirmListener(this, orderId, dialog));
		cancel.setOnClickListener(new CargoDealCancelListener(this, dialog));
		dialog.show();
	}

}
