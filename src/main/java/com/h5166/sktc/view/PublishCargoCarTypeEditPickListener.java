/*
 * Click handler that loads a single dictionary list for carTypeEdit and shows the loading dialog
 * during the wait.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class PublishCargoCarTypeEditPickListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoCarTypeEditPickListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LoadingDialogUtil.showLoading(activity);
		// A one-element array holds the list code, because loadDictionary takes an array of codes.
		String[] typeList = new String[1];
		// Same request as PublishCargoCarTypePickListener: option list "3" for carTypeEdit.
		typeList[0] = "3";
		activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity, activity.carTypeEdit, null), typeList);
	}

}
