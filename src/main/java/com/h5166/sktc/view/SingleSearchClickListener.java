/*
 * Switches the locate screen to search by plate when its right tab is tapped.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

/**
 * Right tab: search one vehicle by plate. The plate field shows and the area pickers hide.
 */
class SingleSearchClickListener implements View.OnClickListener {
	final LocateCarsActivity activity;
	SingleSearchClickListener(LocateCarsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.locationSearchButton.setBackgroundResource(R.drawable.tab_left_gray);
		activity.singleSearchButton.setBackgroundResource(R.drawable.tab_right_blue);
		activity.provinceButton.setVisibility(View.GONE);
		activity.cityButton.setVisibility(View.GONE);
		activity.typeButton.setVisibility(View.GONE);
		// SearchClickListener reads this visibility to choose plate mode, so this line alone
		// changes what the next search sends.
		activity.carInfoEdit.setVisibility(View.VISIBLE);
	}
}
