/*
 * Receives the result of a city list request and opens a CityPickerDialog for the button that was
 * tapped. cityType is compared with the activity's four picker types to pick which dependent city
 * and district buttons go to the dialog. On failure it hides the loading dialog, and if the server
 * reports an expired session it logs in again with the stored account, password and device id.
 * onSuccess expects the response to be an ArrayList and hands it to showCityPicker.
 */
package com.h5166.sktc.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;
import com.h5166.sktc.widget.dialog.CityPickerDialog;

import java.util.ArrayList;

class CityListCallback extends AsyncCallback {
	
	final PublishCarsActivity activity;
	
	/**
	 * 城市请求回调函数
	 */
	public CityListCallback(PublishCarsActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}
	
	public CityListCallback(PublishCarsActivity activity, Button button, int cityType) {
		this.activity = activity;
		this.button = button;
		this.cityType = cityType;
	}
	
	private Button button;	// 点击的按钮
	
	/**
	 * Stays 0 when the two-argument constructor is used, so the picker falls to the last branch
	 * unless one of the activity's picker types is also 0.
	 */
	private int cityType = 0; //城市列表种类
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onFailure(BaseException e) {
		LoadingDialogUtil.hideLoading();
		// The check compares the exact class name, so a subclass of ServerException is not treated
		// as a server error; any other failure only hides the loading dialog.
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
	
	public void showCityPicker(ArrayList cityList) {
		LoadingDialogUtil.hideLoading();
		// An empty list hides the loading dialog and opens no picker.
		if (!cityList.isEmpty()) {
			CityPickerDialog pickerDialog;
			// The branches are checked in order, so if two picker types were equal, the first
			// match would win.
			if(cityType == activity.startProvincePickerType) {
				// Province pickers get both the city and the district button of the same route
				// end, so they can be passed on when a province is chosen.
				pickerDialog = new CityPickerDialog(activity, button, activity.startCityBtn, activity.startDistrictBtn, cityType);
			} else if(cityType == activity.endProvincePickerType) {
				pickerDialog = new CityPickerDialog(activity, button, activity.endCityBtn, activity.endDistrictBtn, cityType);
			} else if(cityType == activity.startCityPickerType) {
				// The city picker types pass only the district button, not a city button.
				pickerDialog = new CityPickerDialog(activity, button, activity.startDistrictBtn, cityType);
			} else if(cityType == activity.endCityPickerType) {
				pickerDialog = new CityPickerDialog(activity, button, activity.endDistrictBtn, cityType);
			} else {
				// Any type that matches none of the four gets no dependent button.
				pickerDialog = new CityPickerDialog(activity, button, null, cityType);
			}
    		// The transparent window background lets the dialog's own layout show without the
    		// default frame.
    		pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pickerDialog.setItems(cityList);
            pickerDialog.show();
		}
	}
	
	@Override
    public void onSuccess(Object response) {
		// A response that is not an ArrayList throws ClassCastException here.
		showCityPicker((ArrayList) response);
    }

}
