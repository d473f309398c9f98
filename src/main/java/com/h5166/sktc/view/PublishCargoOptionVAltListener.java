package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoOptionVAltListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoOptionVAltListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Same toggle as PublishCargoOptionVListener: hasPhone paired with mobileCheckbox.
		if (activity.hasPhone) {
			activity.hasPhone = false;
			activity.mobileCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			activity.hasPhone = true;
			activity.mobileCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}
	
	

}
