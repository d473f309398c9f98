package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class LoadCarsClickListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	LoadCarsClickListener(PublishCarsActivity bll) {
		this.activity = bll;
	}
	
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		String[] params = new String[1];
		params[0] = "3";
		// Sends parameter "3". DictionaryPickerCallback is given carTypeEdit as its target field.
		activity.mobileCheckbox.loadOrderA(new DictionaryPickerCallback(activity, activity.carTypeEdit, null), params);
	}
}
