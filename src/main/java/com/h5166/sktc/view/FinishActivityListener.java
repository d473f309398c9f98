/*
 * Click listener that closes PublishCarsActivity by calling finish.
 */
package com.h5166.sktc.view;

import android.view.View;

class FinishActivityListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	FinishActivityListener(PublishCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
