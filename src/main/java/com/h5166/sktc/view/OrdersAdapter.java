/*
 * Feeds the orders ListView. getView inflates or reuses an order_item row, fills in its route,
 * status, publish time and detail, and sets its deal and cancel buttons to open confirmation
 * dialogs for that row's id. Those listeners reach back through this adapter's activity field for
 * their dialog context, resources, orderService and orderStatusCallback. Status codes "1" to "4"
 * set the status text, its color and whether the buttons are visible. Only "1" leaves the buttons
 * visible, so only publishing orders can be dealt or cancelled from the list.
 */
package com.h5166.sktc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.support.StringUtils;

import java.util.ArrayList;

/**
 * Adapter for the orders list. Each item is a MapEntity, and activity.cargoTabSelected decides whether
 * cargo keys or cars keys are read.
 */
class OrdersAdapter extends BaseAdapter {
	/**
	 * Raw list of rows; getView casts each element to MapEntity, so any other type fails with a
	 * ClassCastException when its row is drawn.
	 */
	ArrayList items;
	/**
	 * Besides cargoTabSelected and resources, the row listeners read this field as
	 * adapter.activity to build their dialogs and to reach the order service.
	 */
	final OrdersListActivity activity;

	/**
	 * Built from the context passed to the constructor; it inflates each new order_item row.
	 */
	private LayoutInflater inflater;

	public OrdersAdapter(OrdersListActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		items = new ArrayList();
	}

	/**
	 * @see android.widget.ListAdapter#getCount()
	 */
	public int getCount() {
		// Gives 0 rows when items is null or empty.
		int ret = 0;
		if (items != null) {
			ret = items.size();
		}
		return ret;
	}

	/**
	 * @see android.widget.ListAdapter#getItem(int)
	 */
	public Object getItem(int position) {
		// Gives null when items is null; a position out of range still throws from ArrayList.get.
		Object ret = null;
		if (items != null) {
			ret = items.get(position);
		}
		return ret;
	}

	/**
	 * @see android.widget.ListAdapter#getItemId(int)
	 */
	public long getItemId(int position) {
		// The position is the id, so a row's id changes when rows before it are added or removed.
		return position;
	}

	/**
	 * @see android.widget.ListAdapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 * @param position
	 *            listview当前指定的位置,position 指定行的布局内容由改 convertView 返回. convertView是滚动条中的试图,可能为空
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		// No row is being reused: inflate one and look up its six views once, keeping the holder
		// in the row's tag for later binds.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_item, null);
			holder = new OrderViewHolder(activity);
			holder.locationView = (TextView) convertView
					.findViewById(R.id.location);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.publish_status);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.publish_time);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.order_detail);
			holder.dealButton = (Button) convertView
					.findViewById(R.id.deal_btn);
			holder.cancelButton = (Button) convertView
					.findViewById(R.id.cancel_btn);
			convertView.setTag(holder);
		} else {
			// A reused row brings back its old holder, so each bind must rewrite every view or the
			// previous row's values stay visible.
			holder = (OrderViewHolder) convertView.getTag();
		}
		// getString's result is used without checks; if it returns null for the status,
		// status.equals throws a NullPointerException.
		MapEntity mapEntity = (MapEntity) items.get(position);
		// cargoTabSelected picks the key set: QueryCargoActivity keys for cargo rows and QueryCarsActivity
		// keys for cars rows.
		if (activity.cargoTabSelected) {
			String status = mapEntity
					.getString(QueryCargoActivity.keyPublishStatus);
			// A status other than "1" to "4" touches neither the status view nor the buttons, so a
			// reused row keeps the previous row's status text, color and buttons.
			if (status.equals("1")) {
				holder.statusView.setTextColor(activity.getResources()
						.getColor(R.color.red));
				holder.statusView.setText(activity.getResources().getString(
						R.string.orders_list_publishing));
				holder.dealButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.VISIBLE);
			} else if (status.equals("2")) {
				holder.statusView.setTextColor(activity.getResources()
						.getColor(R.color.green));
				holder.statusView.setText(activity.getResources().getString(
						R.string.orders_list_deal));
				// INVISIBLE rather than GONE keeps the buttons' space, so rows with and without
				// buttons are laid out the same.
				holder.dealButton.setVisibility(View.INVISIBLE);
				holder.cancelButton.setVisibility(View.INVISIBLE);
			} else if (status.equals("3")) {
				holder.statusView.setTextColor(activity.getResources()
						.getColor(R.color.blue));
				holder.statusView.setText(activity.getResources().getString(
						R.string.orders_list_expired));
				holder.dealButton.setVisibility(View.INVISIBLE);
				holder.cancelButton.setVisibility(View.INVISIBLE);
			} else if (status.equals("4")) {
				holder.statusView.setTextColor(activity.getResources()
						.getColor(R.color.blue));
				holder.statusView.setText(activity.getResources().getString(
						R.string.orders_list_cancel));
				holder.dealButton.setVisibility(View.INVISIBLE);
				holder.cancelButton.setVisibility(View.INVISIBLE);
			}
			// Start "A" and end "B" give "A—>B"; a null value is concatenated as the text "null".
			holder.locationView.setText(mapEntity
					.getString(QueryCargoActivity.keyStartLocation)
					+ "—>"
					+ mapEntity
							.getString(QueryCargoActivity.keyEndLocation));
			holder.timeView
					.setText("发布时间："
							+ StringUtils
									.formatTimestamp(mapEntity
											.getString(QueryCargoActivity.keyPublishTime)));
			holder.detailView.setText("详情："
					+ mapEntity
							.getString(QueryCargoActivity.keyDescription));
			// New listeners are attached on every bind and replace the ones a reused row had, so a
			// tap always acts on the id of the order now shown.
			final String cargoId = mapEntity
					.getString(QueryCargoActivity.keyId);
			// Confirming the deal dialog sends status "2" and confirming the cancel dialog sends
			// "4", both through updateCargoStatus.
			holder.dealButton.setOnClickListener(new CargoDealClickListener(this, cargoId));
			holder.cancelButton.setOnClickListener(new CargoCancelClickListener(this, cargoId));
		} else {
			// Cars rows repeat the cargo mapping but read QueryCarsActivity keys, and their
			// listeners call updateCarsStatus.
			String status = mapEntity
					.getString(QueryCarsActivity.keyPublishStatus);
			if (status.equals("1")) {
				holder.statusView.setTextColor(activity.getResources()
						.getColor(R.color.red));
				holder.statusView.setText(activity.getResources().getString(
						R.string.orders_list_publishing));
				holder.dealButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.VISIBLE);
			} else if (status.equals("2")) {
				holder.statusView.setTextColor(activity.getResources()
						.getColor(R.color.green));
				holder.statusView.setText(activity.getResources().getString(
						R.string.orders_list_deal));
				holder.dealButton.setVisibility(View.INVISIBLE);
				holder.cancelButton.setVisibility(View.INVISIBLE);
			} else if (status.equals("3")) {
				holder.statusView.setTextColor(activity.getResources()
						.getColor(R.color.blue));
				holder.statusView.setText(activity.getResources().getString(
						R.string.orders_list_expired));
				holder.dealButton.setVisibility(View.INVISIBLE);
				holder.cancelButton.setVisibility(View.INVISIBLE);
			} else if (status.equals("4")) {
				holder.statusView.setTextColor(activity.getResources()
						.getColor(R.color.blue));
				holder.statusView.setText(activity.getResources().getString(
						R.string.orders_list_cancel));
				holder.dealButton.setVisibility(View.INVISIBLE);
				holder.cancelButton.setVisibility(View.INVISIBLE);
			}
			holder.locationView.setText(mapEntity
					.getString(QueryCarsActivity.keyStartLocation)
					+ "—>"
					+ mapEntity
							.getString(QueryCarsActivity.keyEndLocation));
			holder.timeView
					.setText("发布时间："
							+ StringUtils
									.formatTimestamp(mapEntity
											.getString(QueryCarsActivity.keyPublishTime)));
			holder.detailView.setText("详情："
					+ mapEntity
							.getString(QueryCarsActivity.keyDescription));
			final String orderId = mapEntity
					.getString(QueryCarsActivity.keyId);
			// Same wiring as cargo rows, with the cars deal and cancel listeners bound to this
			// row's id.
			holder.dealButton.setOnClickListener(new CarsDealClickListener(this, orderId));
			holder.cancelButton.setOnClickListener(new CarsCancelClickListener(this, orderId));
		}
		return convertView;
	}

}
