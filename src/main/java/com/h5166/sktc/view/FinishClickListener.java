/*
 * Finishes the PersonInfoActivity it was built with when the view it is attached to is tapped.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

class FinishClickListener implements OnClickListener {
	final  PersonInfoActivity activity;
	FinishClickListener( PersonInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
		
	}

}
