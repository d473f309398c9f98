/*
 * A failed update checks the exception for the session-expired code. If it matches, the callback
 * logs in again with the stored account, password and device id, and ReloginToastCallback handles
 * that answer. Any other failure leaves the screen unchanged. A true result reloads the list
 * through the same orderCallback and queryParams the screen already uses.
 */
package com.h5166.sktc.view;

import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;

/**
 * Result of an order status change. On failure, re-logs in when the server sends the relogin
 * code. On success, it resets paging and repeats the current query.
 */
class OrderStatusUpdateCallback extends AsyncCallback {
	final OrdersListActivity activity;

	OrderStatusUpdateCallback(OrdersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(BaseException exception) {
		// Matching by exact class name means subclasses of ServerException do not match. The same
		// check keeps the cast below from failing.
		if ((exception != null)
				&& exception.getClass().getName()
						.equals("com.h5166.framework.exception.ServerException")
				&& ((ServerException) exception).getCode().equals(
						Constants.SESSION_EXPIRED_CODE)) {
			// Parameters go in the order account, password, device id.
			final String[] queryParams = { SessionStore.getAccount(),
					SessionStore.getPassword(),
					ActionUtil.getDeviceId(activity.getApplicationContext()) };
			// A fresh MixedTasks is built for this one call rather than using the screen's
			// orderService.
			new MixedTasks().login(
					new ReloginToastCallback(activity), queryParams);
		}
	}

	/**
	 * A null result throws NullPointerException when it is unboxed.
	 */
	public void onStatusUpdateResult(final Boolean updated) {
		// A false result does nothing, so the list keeps showing the old status.
		if (updated) {
			// Restarts at page 1 and the top of the list before querying again.
			activity.lastPosition = 0;
			activity.pageNumber = 1;
			// Example: after paging to page 3, queryParams[2] goes back to "1"; the other entries
			// of queryParams keep their values.
			activity.queryParams[2] = activity.pageNumber + "";
			LoadingDialogUtil.showLoading(activity);
			// When cargoTabSelected is true, cargo orders are queried; otherwise cars orders are.
			if (activity.cargoTabSelected) {
				activity.orderService.queryCargoOrders(activity.orderCallback,
						activity.queryParams);
			} else {
				activity.orderService.queryCarsOrders(activity.orderCallback,
						activity.queryParams);
			}
		}
	}

	@Override
	public void onSuccess(final Object result) {
		onStatusUpdateResult((Boolean) result);
	}
}
