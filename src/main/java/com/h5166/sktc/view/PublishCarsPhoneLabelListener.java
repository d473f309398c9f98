/*
 * Lets the phone label toggle the phone checkbox: a tap flips includePhone and repaints
 * phoneCheckbox just as PublishCarsPhoneCheckboxListener does, so either control changes the same
 * flag.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCarsPhoneLabelListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	PublishCarsPhoneLabelListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.includePhone) {
			this.activity.includePhone = false;
			this.activity.phoneCheckbox
					.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			this.activity.includePhone = true;
			this.activity.phoneCheckbox
					.setBackgroundResource(R.drawable.checkbox_checked);
		}

	}
}
