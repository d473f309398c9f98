package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.CarPickerCallback;
import com.h5166.sktc.support.ActivityLifecycle;

class LoadCarWeightClickListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	LoadCarWeightClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ActivityLifecycle.showLoading(this.activity);

		String[] params = { "2" };
		this.activity.dictionaryTasks.loadDictionary(new CarPickerCallback(activity,
				this.activity.carWeightBtn, null), params);
	}
}
