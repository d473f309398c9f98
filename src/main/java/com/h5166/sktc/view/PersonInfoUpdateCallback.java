/*
 * Reports the outcome of saving the person's profile in a dialog built from input_alert_dialog,
 * whose OK button gets a success or failure listener matching the message. An expired session
 * starts a login with the stored credentials and hands control to PersonInfoUpdateReloginCallback;
 * every other error shows the failure dialog.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.Constants;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.SessionStore;

class PersonInfoUpdateCallback extends AsyncCallback {

	final PersonInfoActivity activity;
	
	PersonInfoUpdateCallback(PersonInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * The Boolean is unboxed by the if, so a null result throws a NullPointerException.
	 */
	public void showResultDialog(Boolean result) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.input_alert_dialog);
		// A transparent window, so only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		Button ok_btn = (Button) dialog.findViewById(R.id.ok_btn);
		TextView alert_content = (TextView) dialog.findViewById(R.id.alert_content);
		
		// Listener and message both follow result, so the OK action always matches the text shown.
		if (result) {
			ok_btn.setOnClickListener(new PersonInfoUpdateSuccessListener(this, dialog));
		} else {
			ok_btn.setOnClickListener(new PersonInfoUpdateFailListener(this, dialog));
		}
		
		if (result) {
			alert_content.setText(activity.getResources().getString(R.string.hhtx_common_update_personinfo_success));
			dialog.show();
		} else {
			alert_content.setText(activity.getResources().getString(R.string.hhtx_common_update_personinfo_fail));
			dialog.show();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onError(BaseException e) {
		if (e != null) {
			// Exact class-name match, as in the load callback: subclasses fall through to the
			// failure dialog.
			if (e.getClass().getName().equals("com.h5166.framework.exception.ServerException")) {
				ServerException serverException = (ServerException) e;
				if (serverException.getCode().equals(Constants.SESSION_EXPIRED_CODE)) {
					//need re-login:
					String account = SessionStore.getAccount();
					String password = SessionStore.getPassword();
					// PersonInfoUpdateReloginCallback rebuilds the screen or falls back to login.
					String[] reloginList = { account, password, ActionUtil.getDeviceId(activity.getApplicationContext()) };
					new MixedTasks().login(new PersonInfoUpdateReloginCallback(activity), reloginList);
					// Returning keeps the failure dialog from showing while the relogin runs.
					return;
				}
			}
		}
		showResultDialog(false);
	}

	@Override
	public void onResult(Object result) {
		showResultDialog((Boolean) result);
	}
}
