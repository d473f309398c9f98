/*
 * Handles the result of loading one page of confirmed cars for PublishCarsActivity. Each result
 * hides the loading dialog, resets the list footer, sets the adapter and appends the rows through
 * activity.appendCars. An empty result also shows an alert whose OK button returns the activity to
 * the temporary-car tab. A failure with the expired-session code triggers the same relogin as
 * CityListCallback.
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
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;

import java.util.ArrayList;

class ConfirmedCarsCallback extends AsyncCallback {
	
	final PublishCarsActivity activity;
	
	/**
	 * 查询有认证车辆请求回调函数
	 */
	ConfirmedCarsCallback(PublishCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onFailure(BaseException e) {
		LoadingDialogUtil.hideLoading();
    	if (e != null && e.getClass().getName().equals("com.h5166.framework.exception.ServerException")) {
    		if(((ServerException) e).getCode().equals(Constants.SESSION_EXPIRED_CODE)) {
    			String account = SessionStore.getAccount();
    			String pwd = SessionStore.getPassword();
    			String fingerPrint = ActionUtil.getDeviceId(activity.getApplicationContext());
                String[] logAuth = new String[]{account, pwd, fingerPrint};
                new MixedTasks().login(new PublishCarsReloginCallback(activity), logAuth);
    	   }
    	 }
    }
	
	public void showCarList(ArrayList carList) {
		LoadingDialogUtil.hideLoading();
		// The footer is removed first and re-added only for a full page, so it is never added
		// twice across repeated loads.
		activity.carsListView.removeFooterView(activity.footerView);
		activity.loadingBar.setVisibility(View.GONE);
		activity.loadMoreBtn.setVisibility(View.VISIBLE);
		
		// A page of 100 or more rows gets the load-more footer, for example 100 rows show it and
		// 99 do not.
		if(carList.size() >= 100) {
			activity.carsListView.addFooterView(activity.footerView);
		}
		
		// Even with no rows, the adapter is still set below and the empty list appended.
		if(carList.size() == 0) {
			Dialog alertDialog = new Dialog(activity); 
	        alertDialog.setContentView(R.layout.input_alert_dialog);
	        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        Button okBtn = (Button) alertDialog.findViewById(R.id.ok_btn);
	        TextView tipContent = (TextView) alertDialog.findViewById(R.id.alert_content);
	        tipContent.setText(activity.getResources().getString(R.string.alert_no_confirmed_car));
	        okBtn.setOnClickListener(new NoCarsDialogListener(this, alertDialog));
	        alertDialog.show();
		}
		
		// The footer is settled before setAdapter because Android versions before 4.4 reject
		// addFooterView after an adapter is set.
		activity.carsListView.setAdapter(activity.listAdapter);
		activity.appendCars(carList);
	}
	
	@Override
    public void onSuccess(Object response) {
		showCarList((ArrayList) response);
    }
}
