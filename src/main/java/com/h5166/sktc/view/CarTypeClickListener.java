/*
 * Opens the type filter on the locating screen. It shows the loading dialog and loads dictionary
 * entries for param "3", and DictionaryPickerCallback writes the pick into typeButton.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class CarTypeClickListener implements View.OnClickListener {
	final LocateCarsActivity activity;
	CarTypeClickListener(LocateCarsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(activity);
		String[] params = {"3"};
		activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity, activity.typeButton, null), params);
	}
}
