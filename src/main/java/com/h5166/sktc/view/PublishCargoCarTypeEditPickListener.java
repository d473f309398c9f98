package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.CarPickerCallback;
import com.h5166.sktc.support.ActivityLifecycle;

class PublishCargoCarTypeEditPickListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoCarTypeEditPickListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActivityLifecycle.prepare(activity);
		String[] typeList = new String[1];
		// Same request as PublishCargoCarTypePickListener: option list "3" for carTypeEdit.
		typeList[0] = "3";
		activity.dictionaryTasks.loadDictionary(new CarPickerCallback(activity, activity.carTypeEdit, null), typeList);
	}

}
