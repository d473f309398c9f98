package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.CarPickerCallback;
import com.h5166.sktc.support.ActivityLifecycle;

class PublishCargoCarLengthPickListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoCarLengthPickListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActivityLifecycle.prepare(activity);
		String[] typeList = new String[1];
		// Requests option list "4". The picker gets carLengthEdit and a null second button.
		typeList[0] = "4";
		activity.dictionaryTasks.loadDictionary(new CarPickerCallback(activity, activity.carLengthEdit, null), typeList);
	}

}
