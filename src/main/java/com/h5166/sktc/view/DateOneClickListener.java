/*
 * Selects one-day validity on the cargo publishing screen: it styles oneDayButton as pressed and
 * writes 1 into the activity's shared validDays field.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class DateOneClickListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	DateOneClickListener(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only acts when another option is selected, so a repeat click changes nothing.
		if (this.activity.validDays != 1) {
			this.activity.resetDayButtons();
			this.activity.oneDayButton
					.setBackgroundResource(R.drawable.date_pressed);
			this.activity.oneDayButton.setTextColor(activity.getResources()
					.getColor(R.color.white));
			this.activity.validDays = 1;
		}
	}
}
