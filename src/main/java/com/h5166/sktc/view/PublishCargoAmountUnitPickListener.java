/*
 * Click handler that shows the loading dialog and loads a dictionary list through dictionaryTasks.
 * The result goes to a DictionaryPickerCallback.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCargoAmountUnitPickListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoAmountUnitPickListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LoadingDialogUtil.showLoading(activity);
		// loadDictionary takes an array of list codes, and this request sends exactly one.
		String[] typeList = new String[1];
		// Option list "2": cargoAmountButton is the first button and priceOnlineButton the second.
		typeList[0] = "2";
		activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity, activity.cargoAmountButton, activity.priceOnlineButton), typeList);
	}

}
