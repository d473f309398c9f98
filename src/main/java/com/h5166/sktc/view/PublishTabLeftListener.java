/*
 * Left tab handler that switches PublishCarsActivity from confirmed cars to the temporary-car
 * form.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishTabLeftListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	PublishTabLeftListener(PublishCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View view) {
		// A tap while already in temporary mode does nothing, so the layouts and backgrounds are
		// only changed on a real switch.
		if(activity.confirmedMode) {
			activity.confirmedMode = false;
			activity.tempCarLayout.setVisibility(View.VISIBLE);
			activity.confirmedCarLayout.setVisibility(View.GONE);
			activity.publishConfirmedCarBtn.setBackgroundResource(R.drawable.tab_right_gray);
			activity.publishTempCarBtn.setBackgroundResource(R.drawable.tab_left_blue);
		}
	 }
}
