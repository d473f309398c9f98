/*
 * Shows the user's orders one page at a time, with buttons for loading more, going back and the
 * cargo and cars choices. initViews creates the service, adapter and callbacks and fills the query
 * parameters with the page and user id. It also shows a loading indicator and sends the first
 * query right away, before setListeners attaches any click handlers. showOrders takes a page of
 * rows and uses pageNumber to decide whether to replace the list or append to it. onDestroy
 * cancels all four request kinds the service exposes.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.h5166.R;
import com.h5166.sktc.service.OrdersService;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.DialogHelper;
import com.h5166.sktc.support.SessionStore;

import java.util.ArrayList;

public class OrdersListActivity extends Activity {

	private DialogHelper dialogHelper;

	private void initViews() {

		this.dialogHelper = new DialogHelper(this);
		this.orderService = new OrdersService();
		this.listAdapter = new OrdersAdapter(this, this);
		this.orderCallback = new OrdersLoadCallback(this);
		this.orderStatusCallback = new OrderStatusUpdateCallback(this);
		this.backButton = (Button) this.findViewById(R.id.btn_back);
		this.cargoButton = (Button) this.findViewById(R.id.orders_list_cargo_btn);
		this.carsButton = (Button) this.findViewById(R.id.orders_list_cars_btn);
		this.ordersListView = (ListView) this.findViewById(R.id.orders_list_view);
		// The footer is inflated without a parent and is not added to the list in this method;
		// only its button and progress bar are kept.
		this.footerView = this.getLayoutInflater().inflate(R.layout.listview_footer, null);
		this.loadMoreButton = (Button) footerView.findViewById(R.id.bt_load);
		this.loadingBar = (ProgressBar) footerView.findViewById(R.id.loading_bar);
		this.loadMoreButton.setText(getResources().getString(R.string.orders_list_more_cargo));
		this.ordersListView.setAdapter(this.listAdapter);
		// String concatenation turns the page number into text, so page 1 becomes "1".
		this.queryParams[2] = pageNumber + "";
		this.queryParams[3] = SessionStore.getUserId();
		LoadingDialogUtil.showLoading(this);
		// The request is sent before setListeners runs, so results may come back while the screen
		// is still being set up.
		this.orderService.queryOrders(this.orderCallback, this.queryParams);

	}

	private void setListeners() {
		this.loadMoreButton.setOnClickListener(new OrdersListLoadMoreListener(this));
		this.backButton.setOnClickListener(new OrdersListBackListener(this));
		this.cargoButton.setOnClickListener(new OrdersListCargoListener(this));
		this.carsButton.setOnClickListener(new OrdersListCarsListener(this));
	}

	/**
	 * Page 1 replaces the list and later pages are appended. lastPosition is the last index before
	 * appending. For example, with 10 rows shown and 10 more added, the list scrolls to row 9 so
	 * the reader keeps their place. Page 1 starts again at row 0.
	 */
	public void showOrders(ArrayList orders) {
		if (this.pageNumber == 1) {
			this.listAdapter.items.clear();
			this.lastPosition = 0;
		}
		if (this.listAdapter.items.size() > 0) {
			this.lastPosition = this.listAdapter.items.size() - 1;
		}
		this.listAdapter.items.addAll(orders);
		this.listAdapter.notifyDataSetChanged();
		this.ordersListView.setSelection(this.lastPosition);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orders_list_activity);

		this.initViews();
		this.setListeners();
	}

	@Override
	protected void onDestroy() {
		// The null check covers a destroy before initViews created the service. All four request
		// kinds are cancelled, whichever ones actually ran.
		if (this.orderService != null) {
			this.orderService.cancelOrderStatus();
			this.orderService.cancelQueryOrders();
			this.orderService.cancelCargoOrders();
			this.orderService.cancelCarOrders();
		}
		super.onDestroy();
	}

	private final int firstPage = 1;
	private final String tabOne = "1", tabTwo = "2", tabThree = "3", tabFour = "4";
	Button loadMoreButton;
	boolean cargoTabSelected = true;
	View footerView;
	/**
	 * showOrders treats page 1 as a fresh list, so this must be set back to 1 before reloading
	 * from the start.
	 */
	int pageNumber = 1;
	/**
	 * Six text slots shared by the queries from this screen. Index 2 holds the page number and
	 * index 3 the user id; the others are not set in this file.
	 */
	String[] queryParams = new String[6];
	OrdersLoadCallback orderCallback;
	OrderStatusUpdateCallback orderStatusCallback;
	OrdersService orderService;
	OrdersAdapter listAdapter;
	ListView ordersListView;
	/**
	 * Row the list scrolls to after showOrders; it is reset to 0 for page 1.
	 */
	int lastPosition = 0;
	private Button backButton;
	Button carsButton;
	Button cargoButton;
	ProgressBar loadingBar;
	private Handler messageHandler = new OrdersListMessageHandler(this);
}
