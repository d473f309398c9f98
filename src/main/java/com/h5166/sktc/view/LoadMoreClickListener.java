/*
 * Exactly one of the two activity fields is set, chosen by the constructor, and onClick tests
 * activity for null to pick the branch. Each branch advances its page counter, writes it as a
 * string into its query array and reloads through the same callback as the first page.
 */
package com.h5166.sktc.view;

import android.view.View;

/**
 * Asks for the next page of my vehicles or of the located vehicles, whichever screen built it.
 * The loading bar stands in for the load-more button until the result callback swaps them back.
 */
class LoadMoreClickListener implements View.OnClickListener {
	final CarsListActivity activity;
	final LocateCarsActivity locateActivity;
	LoadMoreClickListener(CarsListActivity activity) {
		this.activity = activity;
		this.locateActivity = null;
	}
	LoadMoreClickListener(LocateCarsActivity locateActivity) {
		this.activity = null;
		this.locateActivity = locateActivity;
	}
	@Override
	public void onClick(View v) {
		if (activity != null) {
			// Example: pageIndex 1 becomes 2 and paramArray[0] becomes "2". The page number sits
			// at index 0 here but at index 2 of queryParams for located vehicles.
			activity.pageIndex++;
			activity.loadingBar.setVisibility(View.VISIBLE);
			activity.loadMoreButton.setVisibility(View.GONE);
			activity.paramArray[0] = "" + activity.pageIndex;
			activity.dataService.loadCars(activity.resultCallback, activity.paramArray);
		} else {
			locateActivity.currentPage++;
			locateActivity.isLoadingMore = true;
			locateActivity.loadingBar.setVisibility(View.VISIBLE);
			locateActivity.loadMoreButton.setVisibility(View.GONE);
			locateActivity.queryParams[2] = "" + locateActivity.currentPage;
			locateActivity.carListService.loadCars(locateActivity.searchCallback,
					locateActivity.queryParams);
		}
	}
}
