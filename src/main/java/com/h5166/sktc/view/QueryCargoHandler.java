/*
 * Message handler for QueryCargoActivity whose switch has only a default branch, so every message
 * is ignored.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

class QueryCargoHandler extends Handler {
	
	final QueryCargoActivity activity;
	
	QueryCargoHandler(QueryCargoActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {
		switch (msg.what) {

        	default:
        		break;
		}
	}
}
