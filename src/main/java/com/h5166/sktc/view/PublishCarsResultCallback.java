/*
 * Handles the outcome of a publish-vehicle request sent from PublishCarsActivity. On failure it
 * closes the loading dialog, re-enables the publish area and, only when the server reports the
 * session-expired code, logs in again in the background through PublishCarsReloginCallback with
 * the stored account, password and device id. On success it shows a modal dialog whose OK button,
 * via PublishCarsSuccessOkListener, closes both the dialog and the activity.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.SessionStore;

class PublishCarsResultCallback extends AsyncCallback {
	
	final PublishCarsActivity activity;
	
	/**
	 * 发布车辆请求回调函数
	 */
	PublishCarsResultCallback(PublishCarsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onFailure(BaseException e) {
		
		// The loading dialog is closed and the publish button re-enabled before auth handling, so
		// the user can try again.
		activity.loadingDialog.dismiss();
		activity.publishLayout.setClickable(true);
		
		// Matching the exact class name means subclasses of ServerException skip the re-login;
		// every other failure just leaves the form open for another try.
		if (e != null && e.getClass().getName().equals("com.h5166.framework.exception.ServerException")) {
        	if(((ServerException) e).getCode().equals(Constants.SESSION_EXPIRED_CODE)) {
		       	String account = SessionStore.getAccount();
		       	String pwd = SessionStore.getPassword();
		       	String fingerPrint = ActionUtil.getDeviceId(activity.getApplicationContext()); 
		       	// The login parameters go in the order account, password, device id.
		       	String[] logAuth = new String[]{account, pwd, fingerPrint};
		       	new MixedTasks().login(new PublishCarsReloginCallback(activity), logAuth);
        	}
		}
	}
	
	public void showPublishSuccess(Boolean success) {
		// The loading dialog is replaced by the success dialog. The publish button stays disabled,
		// since OK closes the screen.
		activity.loadingDialog.dismiss();
		Dialog alertDialog = new Dialog(activity); 
        alertDialog.setContentView(R.layout.input_alert_dialog);
        // A transparent window background removes the default dialog frame colour behind
        // input_alert_dialog.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button okBtn = (Button) alertDialog.findViewById(R.id.ok_btn);
        TextView tipContent = (TextView) alertDialog.findViewById(R.id.alert_content);
        tipContent.setText(activity.getResources().getString(R.string.alert_publish_success));
        okBtn.setOnClickListener(new PublishCarsSuccessOkListener(this, alertDialog));
        alertDialog.show();
	}
	
	@Override
    public void onSuccess(Object response) {
		showPublishSuccess((Boolean) response);
    }
}
