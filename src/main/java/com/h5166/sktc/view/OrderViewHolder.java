/*
 * Keeps the views of one order_item row, so that OrdersAdapter.getView can get them back from the
 * row's tag instead of looking them up on each bind.
 */
package com.h5166.sktc.view;

import android.widget.Button;
import android.widget.TextView;

public final class OrderViewHolder {
	public TextView locationView;
	public TextView statusView;
	public TextView timeView;
	public TextView detailView;
	public Button dealButton;
	public Button cancelButton;
	final OrdersListActivity activity;

	public OrderViewHolder(OrdersListActivity activity) {
		this.activity = activity;
	}

}
