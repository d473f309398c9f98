package com.h5166.sktc.view;

import android.view.View;

class ToggleFilterPanelListener implements View.OnClickListener {
	
	final QueryCargoActivity activity;
	
	ToggleFilterPanelListener(QueryCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View view) {
		// True hides the panel and clears searchPanelShown; false shows it and sets the flag.
		if(activity.searchPanelShown) {
			activity.searchLayout.setVisibility(View.GONE);
			activity.searchPanelShown = false;
		} else {
			activity.searchLayout.setVisibility(View.VISIBLE);
			activity.searchPanelShown = true;
			
		}
	 }
}
