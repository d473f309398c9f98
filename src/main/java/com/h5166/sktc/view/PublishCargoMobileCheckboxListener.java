package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoMobileCheckboxListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoMobileCheckboxListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Same toggle as PublishCargoMobileLabelListener: hasPhone paired with mobileCheckbox.
		if (activity.hasPhone) {
			activity.hasPhone = false;
			activity.mobileCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			activity.hasPhone = true;
			activity.mobileCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}
	
	

}
