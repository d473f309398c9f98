/*
 * Selects three-day validity on the cargo publishing screen: it styles threeDaysButton as pressed
 * and writes 3 into the activity's shared validDays field.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class DateThreeClickListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	DateThreeClickListener(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only acts when another option is selected, so a repeat click leaves the buttons and
		// value as they are.
		if (this.activity.validDays != 3) {
			this.activity.resetDayButtons();
			this.activity.threeDaysButton
					.setBackgroundResource(R.drawable.date_pressed);
			this.activity.threeDaysButton.setTextColor(activity.getResources()
					.getColor(R.color.white));
			this.activity.validDays = 3;
		}
	}
}
