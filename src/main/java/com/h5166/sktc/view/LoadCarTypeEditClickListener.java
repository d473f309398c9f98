package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.CarPickerCallback;
import com.h5166.sktc.support.ActivityLifecycle;

class LoadCarTypeEditClickListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	LoadCarTypeEditClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		ActivityLifecycle.showLoading(activity);
		String[] params = new String[1];
		params[0] = "3";
		// Sends parameter "3". CarPickerCallback is given carTypeEdit as its target field.
		activity.dictionaryTasks.loadDictionary(new CarPickerCallback(activity, activity.carTypeEdit, null), params);
	}
}
