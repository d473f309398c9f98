/*
 * Click handler that shows the loading dialog and loads one dictionary list for cargoTypeButton
 * through a DictionaryPickerCallback.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCargoTypePickListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoTypePickListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LoadingDialogUtil.showLoading(activity);
		// The list code goes into a one-element array, because loadDictionary takes an array of
		// codes.
		String[] typeList = new String[1];
		// Requests option list "1". The picker gets cargoTypeButton and a null second button.
		typeList[0] = "1";
		activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity, activity.cargoTypeButton, null), typeList);
	}

}
