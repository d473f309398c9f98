/*
 * Closes the loading dialog, sets up the load-more footer, warns when nothing was found and passes
 * the rows to LocateCarsActivity.showCarList. On failure, only a session-expired server error gets
 * any reaction beyond closing the dialog.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.Constants;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;

import java.util.ArrayList;

/**
 * Receives each page of located vehicles. A session-expired error starts a silent re-login with
 * the stored account.
 */
class CarSearchCallback extends AsyncCallback {
	final LocateCarsActivity activity;
	CarSearchCallback(LocateCarsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onFailure(BaseException exception) {
		LoadingDialogUtil.hideLoading();
		// The exact class name is compared, so a subclass of ServerException does not match. The
		// cast is reached only after the name has matched.
		if (exception != null && exception.getClass().getName().equals("com.h5166.framework.exception.ServerException")
				&& ((ServerException) exception).getCode().equals(Constants.SESSION_EXPIRED_CODE)) {
			// Login params in the order account, password, device id. LocateCarsReloginCallback
			// receives the outcome.
			String[] params = {SessionStore.getAccount(), SessionStore.getPassword(),
					ActionUtil.getDeviceId(activity.getApplicationContext())};
			new MixedTasks().login(new LocateCarsReloginCallback(activity), params);
		}
	}
	@Override
	public void onSuccess(Object result) {
		showCars((ArrayList) result);
	}
	public void showCars(ArrayList carsList) {
		LoadingDialogUtil.hideLoading();
		// The footer is removed first and comes back only for a full page of 10.
		activity.carListView.removeFooterView(activity.footerView);
		activity.loadingBar.setVisibility(View.GONE);
		activity.loadMoreButton.setVisibility(View.VISIBLE);
		// For example, 10 rows add the footer so the next page can be loaded; 7 rows do not, since
		// a short page is the last one.
		if (carsList.size() >= 10) {
			activity.carListView.addFooterView(activity.footerView);
		}
		// An empty page opens an alert with the no-vehicle message, and the list is still reset
		// below.
		if (carsList.size() == 0) {
			Dialog dialog = new Dialog(activity);
			dialog.setContentView(R.layout.input_alert_dialog);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
			TextView alertContent = (TextView) dialog.findViewById(R.id.alert_content);
			alertContent.setText(activity.getResources().getString(R.string.hhtx_common_no_car));
			okButton.setOnClickListener(new CarSearchDismissListener(this, dialog));
			dialog.show();
		}
		// On older Android versions a footer has to be added before setAdapter, so the adapter is
		// set again after the footer changes.
		activity.carListView.setAdapter(activity.carAdapter);
		activity.showCarList(carsList);
	}
}
