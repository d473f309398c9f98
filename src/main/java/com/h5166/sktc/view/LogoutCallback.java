/*
 * Handles the result of a logout request made from the settings screen, and each path first hides
 * the loading dialog. A true result shows a confirmation dialog whose OK button, through
 * LogoutConfirmListener, does the local sign-out; a false result shows nothing. On error, a server
 * session-expired code starts a fresh login with the stored credentials through
 * SettingsReloginCallback instead of showing a toast. Every other error, including a null one,
 * ends in a network-error toast.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.Constants;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;

class LogoutCallback extends AsyncCallback {
    final SettingsActivity activity;

    LogoutCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestError(BaseException exception) {
        LoadingDialogUtil.hideLoading();
        if (exception != null) {
            // The match is on the exact class name, so a subclass of ServerException is not
            // treated as a session expiry.
            if (exception.getClass().getName().equals("com.h5166.framework.exception.ServerException")) {
                ServerException se = (ServerException) exception;
                if (se.getCode().equals(Constants.SESSION_EXPIRED_CODE)) {
                    // Log in again with the stored account and device id
                    String[] params = {
                            SessionStore.getAccount(),
                            SessionStore.getPassword(),
                            ActionUtil.getDeviceId(activity.getApplicationContext())
                    };
                    new MixedTasks().login(new SettingsReloginCallback(activity), params);
                    // Returning here skips the network-error toast below, since the relogin
                    // callback takes over.
                    return;
                }
            }
        }
        Toast.makeText(activity.getApplicationContext(),
                activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
    }

    public void showLogoutDialog(Boolean result) {
        LoadingDialogUtil.hideLoading();
        if (result) {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.input_alert_dialog);
            // A transparent window background lets the layout's own background show without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button btn = (Button) dialog.findViewById(R.id.ok_btn);
            TextView tv = (TextView) dialog.findViewById(R.id.alert_content);
            tv.setText(activity.getResources().getString(R.string.alert_app_logout));
            btn.setOnClickListener(new LogoutConfirmListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onResult(Object result) {
        showLogoutDialog((Boolean) result);
    }
}
