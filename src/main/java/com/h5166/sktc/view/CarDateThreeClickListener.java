/*
 * Selects three-day validity on the car publishing screen: it styles threeDaysBtn as pressed and
 * writes 3 into the activity's shared validDays field.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class CarDateThreeClickListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	CarDateThreeClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only acts when another option is selected, so a repeat click leaves the buttons and
		// value as they are.
		if (this.activity.validDays != 3) {
			this.activity.resetDayButtons();
			this.activity.threeDaysBtn.setBackgroundResource(R.drawable.date_pressed);
			this.activity.threeDaysBtn.setTextColor(this.activity.getResources()
					.getColor(R.color.white));
			this.activity.validDays = 3;
		}
	}
}
