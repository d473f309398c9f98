/*
 * Click handler on cargoWidthCheckbox that toggles the activity's isOverWidth flag and its box
 * image.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoOverWidthCheckboxListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoOverWidthCheckboxListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// isOverWidth and the checkbox image must stay in step, so both are flipped together.
		if (activity.isOverWidth) {
			// Starting from false, one tap gives true with checkbox_checked. The next tap gives
			// false with checkbox_unchecked.
			activity.isOverWidth = false;
			activity.cargoWidthCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			activity.isOverWidth = true;
			activity.cargoWidthCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}

}
