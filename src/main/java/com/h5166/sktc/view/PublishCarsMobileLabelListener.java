/*
 * Lets the mobile label act as part of the checkbox: a tap flips includeMobile and repaints
 * mobileCheckboxBtn, exactly as PublishCarsMobileCheckboxListener does, so both controls share one
 * state.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCarsMobileLabelListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	PublishCarsMobileLabelListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.includeMobile) {
			this.activity.includeMobile = false;
			this.activity.mobileCheckboxBtn
					.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			this.activity.includeMobile = true;
			this.activity.mobileCheckboxBtn
					.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}
}
