/*
 * Shows the loading dialog, then asks dictionaryTasks for dictionary "2" and hands the result to a
 * DictionaryPickerCallback that fills carWeightBtn.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class LoadCarWeightClickListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	LoadCarWeightClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);

		// This single parameter picks the dictionary; the length and type listeners send "4" and
		// "3".
		String[] params = { "2" };
		this.activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity,
				this.activity.carWeightBtn, null), params);
	}
}
