/*
 * Click handler that shows the loading dialog, then asks dictionaryTasks for one dictionary list
 * to fill carLengthEdit through a DictionaryPickerCallback.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCargoCarLengthPickListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoCarLengthPickListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The loading dialog goes up before the request so that it covers the whole wait.
		LoadingDialogUtil.showLoading(activity);
		String[] typeList = new String[1];
		// Requests option list "4". The picker gets carLengthEdit and a null second button.
		typeList[0] = "4";
		activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity, activity.carLengthEdit, null), typeList);
	}

}
