package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

/**
 * Left tab: search by area and vehicle type. The area pickers show and the plate field hides.
 */
class LocationSearchClickListener implements View.OnClickListener {
	final LocateCarsActivity activity;
	LocationSearchClickListener(LocateCarsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.locationSearchButton.setBackgroundResource(R.drawable.tab_left_blue);
		activity.singleSearchButton.setBackgroundResource(R.drawable.tab_right_gray);
		activity.provinceButton.setVisibility(View.VISIBLE);
		activity.cityButton.setVisibility(View.VISIBLE);
		activity.typeButton.setVisibility(View.VISIBLE);
		activity.carInfoEdit.setVisibility(View.GONE);
	}
}
