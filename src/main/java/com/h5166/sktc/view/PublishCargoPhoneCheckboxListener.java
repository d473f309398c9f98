/*
 * Click handler on phoneCheckbox that toggles the activity's includePhone flag and its box image.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoPhoneCheckboxListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoPhoneCheckboxListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Same toggle as PublishCargoPhoneLabelListener: includePhone paired with phoneCheckbox.
		if (activity.includePhone) {
			// If includePhone starts false, one tap makes it true and shows checkbox_checked. A
			// second tap restores false and checkbox_unchecked.
			activity.includePhone = false;
			activity.phoneCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			activity.includePhone = true;
			activity.phoneCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}

}
