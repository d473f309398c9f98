/*
 * Turns the province query started by QueryCarsEndProvinceClickListener into a
 * QueryCarsLocationPickerDialog for the end location on the vehicle search screen. Success and
 * failure both hide the loading overlay first, so it never stays up after a reply. Only a
 * session-expired server error leads to further work, a login whose outcome
 * QueryCarsReloginCallback handles.
 */
package com.h5166.sktc.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;
import com.h5166.sktc.widget.dialog.QueryCarsLocationPickerDialog;

import java.util.ArrayList;

/**
 * 查询省份列表的结果回调类，由此类来进行UI数据绑定
 */
class QueryCarsEndProvinceCallback extends AsyncCallback {

	final QueryCarsActivity activity;
	QueryCarsEndProvinceCallback(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(BaseException exception) {
		LoadingDialogUtil.hideLoading();
		// A session-expired ServerException starts a background re-login handled by
		// QueryCarsReloginCallback. Any other failure only hides the overlay and leaves the screen
		// unchanged.
		if(exception != null && exception.getClass().getName().equals("com.h5166.framework.exception.ServerException") &&
				((ServerException)exception).getCode().equals(Constants.SESSION_EXPIRED_CODE)) {
			// The login parameters are account, password and device id, read from SessionStore and
			// the device when the failure arrives.
			String[] params = {SessionStore.getAccount(), SessionStore.getPassword(), ActionUtil.getDeviceId(activity.getApplicationContext())};
			new MixedTasks().login(new QueryCarsReloginCallback(activity), params);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object objects) {
		// The raw cast expects an ArrayList from the province query; any other result type throws
		// here.
		showProvinceDialog((ArrayList)objects);
	}

	public void showProvinceDialog(ArrayList provinceList) {
		LoadingDialogUtil.hideLoading();
		// An empty province list opens no picker. Otherwise the picker gets both end buttons and
		// the mode value 2.
		if(!provinceList.isEmpty()) {
			QueryCarsLocationPickerDialog provinceDlg = new QueryCarsLocationPickerDialog(activity, activity.endProvinceBtn, activity.endCityBtn, 2);
			// A transparent window background removes the default dialog frame colour behind the
			// picker.
			provinceDlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			provinceDlg.setItems(provinceList);
			provinceDlg.show();
		}
	}

}
