package com.h5166.sktc.view;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
	final PublishCarsActivity activity;

	NextPageClickListener(PublishCarsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The index is incremented before it is written, so page 1 requests "2".
		this.activity.pageIndex++;
		this.activity.loadingBar.setVisibility(View.VISIBLE);
		// Hiding the button prevents a second request while this one loads.
		this.activity.loadMoreBtn.setVisibility(View.GONE);
		// Slot 0 of pageParams carries the page number, so the array must be non-empty.
		this.activity.pageParams[0] = "" + this.activity.pageIndex;
		this.activity.carEditService.loadPage(this.activity.confirmedCarsCallback,
				this.activity.pageParams);
	}
}
