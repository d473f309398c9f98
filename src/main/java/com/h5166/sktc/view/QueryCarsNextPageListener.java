/*
 * Loads the next search page when the load-more button is clicked, reusing the activity's stored
 * query parameters with only the page slot changed.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

class QueryCarsNextPageListener implements OnClickListener {
	final QueryCarsActivity activity;
	QueryCarsNextPageListener(QueryCarsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// The page number is bumped before it is copied into index 2. The spinner replaces the
		// load-more button while the next page loads.
		activity.pageNo++;
		activity.loadingBar.setVisibility(View.VISIBLE);
		activity.loadMoreBtn.setVisibility(View.GONE);
		// Index 2 holds the page number as a string. For example, if pageNo was 1, the request now
		// asks for "2".
		activity.queryParams[2] = activity.pageNo + "";
		activity.carsQueryTask.queryCars(activity.carsCallback, activity.queryParams);
	}
}
