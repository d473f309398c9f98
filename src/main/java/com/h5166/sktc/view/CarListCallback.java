/*
 * Handles the outcome of a car search on the query-cars screen. On success it hides the loading
 * overlay, resets the list footer and load-more controls, shows a no-result dialog for an empty
 * page, and passes the cars to the activity's appendCars. A session-expired server error starts a
 * re-login through QueryCarsLoginCallback. Any other failure shows a network-error toast, opens
 * LoginActivity and finishes this screen.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;

import java.util.ArrayList;

/**
 * 查询车源结果的回调类，由此类来进行UI数据绑定
 */
class CarListCallback extends AsyncCallback {

	final QueryCarsActivity activity;
	CarListCallback(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(BaseException exception) {
		LoadingDialogUtil.hideLoading();
		Log.d("app_debug", exception.getClass().getName());
		// The check compares the exact class name, so a subclass of ServerException goes to the
		// else branch.
		if(exception != null && exception.getClass().getName().equals("com.h5166.framework.exception.ServerException") &&
				((ServerException)exception).getCode().equals(Constants.SESSION_EXPIRED_CODE)) {
			String[] params = {SessionStore.getAccount(), SessionStore.getPassword(), ActionUtil.getDeviceId(activity.getApplicationContext())};
			new MixedTasks().login(new QueryCarsLoginCallback(activity), params);  //已过期，需要重新登录
		} else {
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.alert_app_network_error),
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(activity, com.h5166.sktc.view.LoginActivity.class);
			// If LoginActivity is already in the task, CLEAR_TOP closes the activities above it
			// instead of stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
	        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			activity.finish();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object objects) {
		showResults((ArrayList)objects);
	}

	public void showResults(ArrayList carsList) {
		LoadingDialogUtil.hideLoading();
		// 移除Listview底部视图
		activity.carsListView.removeFooterView(activity.footerView);
		activity.loadingBar.setVisibility(View.GONE);
		activity.loadMoreBtn.setVisibility(View.VISIBLE);
		// 判断当前查询结果是否不少于10条数据，如果是，则继续加载Listview底部视图
		if (carsList.size() >= 10) {
			activity.carsListView.addFooterView(activity.footerView);
		}
		if(carsList.size() == 0){
			Dialog dlg = new Dialog(activity);
			dlg.setContentView(R.layout.input_alert_dialog);
			dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			Button okButton = (Button)dlg.findViewById(R.id.ok_btn);
			TextView textView = (TextView)dlg.findViewById(R.id.alert_content);
			textView.setText(activity.getResources().getString(R.string.hhtx_common_no_result));
			okButton.setOnClickListener(new QueryCarsNoResultDialogListener(this,dlg));
			dlg.show();
		}
		// The adapter is set after the footer is added or removed, and appendCars then receives
		// this page's cars.
		activity.carsListView.setAdapter(activity.carsAdapter);
		activity.appendCars(carsList);
	}
}
