package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

class FinishActivityListener2 implements OnClickListener {

	final QueryCarsActivity activity;
	FinishActivityListener2(QueryCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Closes the query screen; nothing else is saved or reset here.
		activity.finish();
	}
}
