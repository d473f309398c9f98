/*
 * Shows the loading dialog, then loads dictionary "2". The choice goes to weightButton, whose text
 * ModifyCarSubmitListener appends right after the weight number in the remark.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Opens the vehicle weight-unit picker (dictionary "2") for the modify form.
 */
class ModifyWeightClickListener implements View.OnClickListener {
	final ModifyCarActivity activity;
	ModifyWeightClickListener(ModifyCarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		String[] params = { "2" };
		this.activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity,
				this.activity.weightButton, null), params);
	}
}
