/*
 * Selects one-day validity on the car publishing screen: it styles oneDayBtn as pressed and writes
 * 1 into the activity's shared validDays field.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class CarDateOneClickListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	CarDateOneClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only acts when another option is selected, so a repeat click changes nothing.
		if (this.activity.validDays != 1) {
			this.activity.resetDayButtons();
			this.activity.oneDayBtn.setBackgroundResource(R.drawable.date_pressed);
			this.activity.oneDayBtn.setTextColor(this.activity.getResources()
					.getColor(R.color.white));
			this.activity.validDays = 1;
		}
	}
}
