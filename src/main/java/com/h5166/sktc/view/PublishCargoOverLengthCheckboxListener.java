/*
 * Click handler on cargoLengthCheckbox that toggles the activity's isOverLength flag and its box
 * image.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoOverLengthCheckboxListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoOverLengthCheckboxListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// isOverLength and the checkbox image must stay in step, so both are flipped together.
		if (activity.isOverLength) {
			// Starting from false, one tap gives true with checkbox_checked. The next tap gives
			// false with checkbox_unchecked.
			activity.isOverLength = false;
			activity.cargoLengthCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			activity.isOverLength = true;
			activity.cargoLengthCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}

}
