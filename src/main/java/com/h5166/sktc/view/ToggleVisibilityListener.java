package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

class ToggleVisibilityListener implements OnClickListener {

	final QueryCarsActivity activity;
	ToggleVisibilityListener(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// firstLoad also holds the panel state: true means the search layout is showing, so each
		// click flips both.
		if(activity.firstLoad) {
			activity.searchLayout.setVisibility(View.GONE);
			activity.firstLoad = false;
		} else {
			activity.searchLayout.setVisibility(View.VISIBLE);
			activity.firstLoad = true;
		}
	}

}
