/*
 * Selects seven-day validity on the car publishing screen: it styles sevenDaysBtn as pressed and
 * writes 7 into the activity's shared validDays field.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class CarDateSevenClickListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	CarDateSevenClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only acts when another option is selected, so a repeat click leaves the buttons and
		// value as they are.
		if (this.activity.validDays != 7) {
			this.activity.resetDayButtons();
			this.activity.sevenDaysBtn
					.setBackgroundResource(R.drawable.date_pressed);
			this.activity.sevenDaysBtn.setTextColor(this.activity
					.getResources().getColor(R.color.white));
			this.activity.validDays = 7;
		}
	}
}
