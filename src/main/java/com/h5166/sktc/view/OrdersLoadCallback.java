package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;

import java.util.ArrayList;

/**
 * Receives a loaded list of orders. On the relogin server code, it logs in again with the stored
 * account, password and device id; any other failure is shown and the page can be asked again.
 */
class OrdersLoadCallback extends AsyncCallback {

	final OrdersListActivity activity;

	OrdersLoadCallback(OrdersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(BaseException exception) {
		// Dismissed before the code check, so the progress indicator never stays up after any
		// failure.
		LoadingDialogUtil.hideLoading();
		if ((exception != null)
				&& exception.getClass().getName()
						.equals("com.h5166.framework.exception.ServerException")
				&& ((ServerException) exception).getCode().equals(
						Constants.SESSION_EXPIRED_CODE)) {
			final String[] loginParams = { SessionStore.getAccount(),
					SessionStore.getPassword(),
					ActionUtil.getDeviceId(activity.getApplicationContext()) };
			// ReloginCallback reloads the screen on success or returns to login on failure.
			new MixedTasks().login(
					new ReloginCallback(activity), loginParams);
		} else {
			// The page was not loaded: the footer offers the same page again.
			if (activity.pageNumber > 1) {
				activity.pageNumber--;
			}
			activity.loadingBar.setVisibility(View.GONE);
			activity.loadMoreButton.setVisibility(View.VISIBLE);
			Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(
					R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onSuccess(Object result) {
		// The result must be an ArrayList; a null result throws at data.size().
		showOrders((ArrayList) result);
	}

	/**
	 * 获取完成,并给出结果
	 * 
	 * @param data
	 *            ArrayList:装载所获取的订单对象的列表
	 */
	@SuppressWarnings("rawtypes")
	public void showOrders(ArrayList data) {
		LoadingDialogUtil.hideLoading();
		// Removed first and re-added only when needed, so the footer is never added twice.
		activity.ordersListView.removeFooterView(activity.footerView);
		activity.loadingBar.setVisibility(View.GONE);
		activity.loadMoreButton.setVisibility(View.VISIBLE);
		// 10 or more results show the load-more footer. For example, 9 results leave it off.
		if (data.size() >= 10) {
			activity.ordersListView.addFooterView(activity.footerView);
		}
		// An empty first page shows a notice, but the code still goes on to set the adapter and
		// list. An empty later page adds nothing to the orders already shown.
		if (data.size() == 0 && activity.pageNumber == 1) {
			final Dialog dialog = new Dialog(activity);
			dialog.setContentView(R.layout.input_alert_dialog);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			Button confirm = (Button) dialog.findViewById(R.id.ok_btn);
			TextView text = (TextView) dialog.findViewById(R.id.alert_content);
			text.setText(activity.getResources().getString(
					R.string.hhtx_common_no_order));
			confirm.setOnClickListener(new EmptyOrdersDialogListener(this, dialog));
			dialog.show();
		}
		// 显示orders
		activity.ordersListView.setAdapter(activity.listAdapter);
		activity.showOrders(data);
	}

}
