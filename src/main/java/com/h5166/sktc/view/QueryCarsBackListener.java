/*
 * Back button handler for QueryCarsActivity that only finishes it, so whichever screen launched it
 * becomes visible again.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

class QueryCarsBackListener implements OnClickListener {

	final QueryCarsActivity activity;
	QueryCarsBackListener(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Closes the query screen; nothing else is saved or reset here.
		activity.finish();
	}
}
