/*
 * Click handler on the over-width label that toggles isOverWidth, so tapping the text acts like
 * tapping cargoWidthCheckbox.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoOverWidthLabelListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoOverWidthLabelListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Same toggle as PublishCargoOverWidthCheckboxListener; both flip the same isOverWidth flag and
		// image.
		if (activity.isOverWidth) {
			// The flag is read first and the image is then set to match its new value, so the two
			// stay in step.
			activity.isOverWidth = false;
			activity.cargoWidthCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			activity.isOverWidth = true;
			activity.cargoWidthCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}

}
