/*
 * Click handler that shows the loading dialog and loads one dictionary list for priceOnlineButton
 * through a DictionaryPickerCallback.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCargoPriceUnitPickListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoPriceUnitPickListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The loading dialog goes up before the request so that it covers the wait.
		LoadingDialogUtil.showLoading(activity);
		String[] typeList = new String[1];
		// Same list "2" as PublishCargoAmountUnitPickListener, with the two buttons swapped.
		typeList[0] = "2";
		activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity, activity.priceOnlineButton, activity.cargoAmountButton), typeList);
	}

}
