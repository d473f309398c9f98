/*
 * Receives the server's Boolean answer for a location upload and logs it when true. A false answer
 * or a failure is dropped without any action.
 */
package com.h5166.truck.service;

import android.util.Log;

import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;

class UploadCallback extends AsyncCallback {
	final UploadLocationService service;

	UploadCallback(UploadLocationService service) {
		this.service = service;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(Object data) {
		handleUploadResult((Boolean) data);
	}

	@Override
	public void onFailure(BaseException ex) {
	}

	public void handleUploadResult(Boolean result) {
		if(result){
			Log.d("mika_debug", "upload success");
		}
	}
}
