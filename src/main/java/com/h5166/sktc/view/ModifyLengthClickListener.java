/*
 * The loading dialog is shown before the request. DictionaryPickerCallback gets lengthEdit as its
 * target, so the chosen entry lands in the length field that ModifyCarSubmitListener later reads.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Opens the vehicle length picker (dictionary "4") for the modify form.
 */
class ModifyLengthClickListener implements View.OnClickListener {
	final ModifyCarActivity activity;
	ModifyLengthClickListener(ModifyCarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		LoadingDialogUtil.showLoading(this.activity);
		String[] params = { "4" };
		this.activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity,
				this.activity.lengthEdit, null), params);
	}
}
