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
		// searchPanelShown true means the search layout is showing, so each click flips both.
		if(activity.searchPanelShown) {
			activity.searchLayout.setVisibility(View.GONE);
			activity.searchPanelShown = false;
		} else {
			activity.searchLayout.setVisibility(View.VISIBLE);
			activity.searchPanelShown = true;
		}
	}

}
