/*
 * Click handler on the over-length label that toggles isOverLength, so tapping the text acts like
 * tapping cargoLengthCheckbox.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoOverLengthLabelListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoOverLengthLabelListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Same toggle as PublishCargoOverLengthCheckboxListener; both flip the same isOverLength flag and
		// image.
		if (activity.isOverLength) {
			// The flag is read first and the image is then set to match its new value, so the two
			// stay in step.
			activity.isOverLength = false;
			activity.cargoLengthCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			activity.isOverLength = true;
			activity.cargoLengthCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}

}
