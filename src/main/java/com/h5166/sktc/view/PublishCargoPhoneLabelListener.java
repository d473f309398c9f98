/*
 * Click handler on the phone label that toggles includePhone, so tapping the text acts like
 * tapping phoneCheckbox.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoPhoneLabelListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoPhoneLabelListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// includePhone is paired with phoneCheckbox here; the flag and image flip together.
		if (activity.includePhone) {
			activity.includePhone = false;
			// Each branch sets the image for the flag's new value, so this path keeps the flag and
			// the image in step.
			activity.phoneCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			activity.includePhone = true;
			activity.phoneCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}

}
