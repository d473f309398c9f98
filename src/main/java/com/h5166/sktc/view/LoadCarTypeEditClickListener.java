/*
 * Opens the vehicle type picker on the publish form. It shows the loading dialog, then asks
 * dictionaryTasks for dictionary "3"; DictionaryPickerCallback later fills carTypeEdit with the
 * choice.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class LoadCarTypeEditClickListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	LoadCarTypeEditClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		String[] params = new String[1];
		params[0] = "3";
		// Sends parameter "3". DictionaryPickerCallback is given carTypeEdit as its target field.
		activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity, activity.carTypeEdit, null), params);
	}
}
