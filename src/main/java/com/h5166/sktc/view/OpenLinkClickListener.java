/*
 * Click listener that opens a fixed URL through ActionUtil, reaching the activity through the
 * owning CarsListAdapter.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.ActionUtil;

class OpenLinkClickListener implements View.OnClickListener {
    
	private final String url;
    final CarsListAdapter owner;
	
    OpenLinkClickListener(CarsListAdapter owner, String url) {
    	this.owner = owner;
        this.url = url;
    }

	@Override
	public void onClick(View view) {
		ActionUtil.openLink(this.url, owner.activity);
	}
}
