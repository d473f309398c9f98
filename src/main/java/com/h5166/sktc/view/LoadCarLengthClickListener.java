package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.CarPickerCallback;
import com.h5166.sktc.support.ActivityLifecycle;

class LoadCarLengthClickListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	LoadCarLengthClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ActivityLifecycle.showLoading(this.activity);
		String[] params = { "4" };
		this.activity.dictionaryTasks.loadDictionary(new CarPickerCallback(activity,
				this.activity.carLengthEdit, null), params);
	}
}
