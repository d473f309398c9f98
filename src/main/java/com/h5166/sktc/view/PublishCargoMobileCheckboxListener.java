/*
 * Click handler on mobileCheckbox that toggles the activity's includeMobile flag and the box
 * image.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoMobileCheckboxListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoMobileCheckboxListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Same toggle as PublishCargoMobileLabelListener: includeMobile paired with mobileCheckbox.
		if (activity.includeMobile) {
			activity.includeMobile = false;
			// If includeMobile starts false, one tap makes it true and shows checkbox_checked. A
			// second tap restores false and checkbox_unchecked.
			activity.mobileCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
		} else {
			activity.includeMobile = true;
			activity.mobileCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	}
	
	

}
