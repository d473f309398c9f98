/*
 * Receives the server's answer to uploading the push user id and channel id after a successful
 * bind, and shows a short toast when that answer is false.
 */
package com.h5166.truck.service;

import android.content.Context;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;

class BindResultCallback extends AsyncCallback {
	final MyPushMessageReceiver receiver;
	private Context context;

	public BindResultCallback(MyPushMessageReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void onStart() {

		super.onStart();
	}

	@Override
	public void onSuccess(Object data) {

		handleBindResult((Boolean) data);

	}

	@Override
	public void onFailure(BaseException ex) {

	}

	/**
	 * 上传绑定信息失败时提示用户
	 * @param result
	 */
	public void handleBindResult(Boolean result) {

		// Only false shows the toast. True does nothing, and a failure reported through onFailure
		// shows nothing either.
		if (!result) {
			Toast.makeText(context.getApplicationContext(),
					context.getResources().getString(R.string.alert_bind_fail),
					Toast.LENGTH_SHORT).show();
		}

	}
}
