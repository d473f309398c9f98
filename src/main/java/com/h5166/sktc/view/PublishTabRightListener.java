/*
 * Right tab handler that switches PublishCarsActivity into confirmed-car mode and starts loading
 * the first page of confirmed cars. The shared confirmedCarsCallback later fills the list and
 * hides the loading dialog.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;
import com.h5166.sktc.support.LoadingDialogUtil;

class PublishTabRightListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	PublishTabRightListener(PublishCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View view) {
		// Tapping the active tab is ignored, so no duplicate request is sent.
		if(!activity.confirmedMode) {
			LoadingDialogUtil.showLoading(activity);
			activity.confirmedMode = true;
			activity.tempCarLayout.setVisibility(View.GONE);
			activity.confirmedCarLayout.setVisibility(View.VISIBLE);
			activity.publishConfirmedCarBtn.setBackgroundResource(R.drawable.tab_right_blue);
			activity.publishTempCarBtn.setBackgroundResource(R.drawable.tab_left_gray);
			// Old rows are cleared before the reload, and pageParams[0] is set to "1" ahead of the
			// request.
			activity.listAdapter.items.clear();
			activity.pageIndex = 1;
			activity.pageParams[0] = "1";
			// The activity's single pageParams array is passed as-is, so its first slot must
			// already hold the page number.
			activity.carEditService.loadConfirmedCars(activity.confirmedCarsCallback, activity.pageParams);
		}
	 }
}
