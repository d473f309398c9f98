/*
 * Shows the loading dialog, then asks dictionaryTasks for dictionary "4" and hands the result to a
 * DictionaryPickerCallback that fills carLengthEdit.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class LoadCarLengthClickListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	LoadCarLengthClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		// This single parameter picks the dictionary; the type and weight listeners send "3" and
		// "2".
		String[] params = { "4" };
		this.activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity,
				this.activity.carLengthEdit, null), params);
	}
}
