package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCargoSubmitReverseListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoSubmitReverseListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LoadingDialogUtil.showLoading(activity);
		String[] typeList = new String[1];
		// Uses the same list "2" as the swap listener, but with the two buttons in reverse roles.
		typeList[0] = "2";
		activity.cargoService.loadOrderA(new DictionaryPickerCallback(activity, activity.priceOnlineButton, activity.cargoAmountButton), typeList);
	}

}
