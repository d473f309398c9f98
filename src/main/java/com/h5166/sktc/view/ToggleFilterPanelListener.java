package com.h5166.sktc.view;

import android.view.View;

class ToggleFilterPanelListener implements View.OnClickListener {
	
	final QueryCargoActivity activity;
	
	ToggleFilterPanelListener(QueryCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View view) {
		// firstLoad works as the panel-visible flag. True hides the panel and clears the flag;
		// false shows it and sets the flag.
		if(activity.firstLoad) {
			activity.searchLayout.setVisibility(View.GONE);
			activity.firstLoad = false;
		} else {
			activity.searchLayout.setVisibility(View.VISIBLE);
			activity.firstLoad = true;
			
		}
	 }
}
