package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.CarPickerCallback;
import com.h5166.sktc.support.ActivityLifecycle;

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
		ActivityLifecycle.showLoading(this.activity);
		String[] params = { "2" };
		this.activity.orderTasks.loadDictionary(new CarPickerCallback(activity,
				this.activity.weightButton, null), params);
	}
}
