package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoOptionUAltListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoOptionUAltListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Same toggle as PublishCargoOptionUListener: hasMobile paired with phoneCheckbox.
		if (activity.hasMobile) {
			activity.hasMobile = false;
			activity.phoneCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			activity.hasMobile = true;
			activity.phoneCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}

}
