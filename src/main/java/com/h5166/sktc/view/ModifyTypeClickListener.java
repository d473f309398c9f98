/*
 * The loading dialog is shown first. DictionaryPickerCallback receives typeEdit as its target, so
 * the chosen type lands in the field that ModifyCarSubmitListener sends as the third parameter.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Opens the vehicle type picker (dictionary "3") for the modify form.
 */
class ModifyTypeClickListener implements View.OnClickListener {
	final ModifyCarActivity activity;
	ModifyTypeClickListener(ModifyCarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		String[] params = { "3" };
		this.activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity,
				this.activity.typeEdit, null), params);
	}
}
