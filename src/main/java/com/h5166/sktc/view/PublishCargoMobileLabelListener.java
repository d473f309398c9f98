/*
 * Click handler on the mobile label that toggles includeMobile, so tapping the text acts like
 * tapping the box.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoMobileLabelListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoMobileLabelListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// includeMobile is paired with mobileCheckbox here; the flag and image flip together.
		if (activity.includeMobile) {
			activity.includeMobile = false;
			// Each branch sets the image for the flag's new value, so this path keeps the flag and
			// the image in step.
			activity.mobileCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			activity.includeMobile = true;
			activity.mobileCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}

}
