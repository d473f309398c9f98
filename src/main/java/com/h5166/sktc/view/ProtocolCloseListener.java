/*
 * Finishes ProtocolActivity when the view it is attached to is tapped, closing the protocol
 * screen.
 */
package com.h5166.sktc.view;

import android.view.View;

class ProtocolCloseListener implements View.OnClickListener {

	final ProtocolActivity activity;
	
	ProtocolCloseListener(ProtocolActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
