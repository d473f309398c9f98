/*
 * Does the local sign-out once the user confirms the logout dialog. It clears the stored login and
 * user data, marks the application as logged out with auto-login off, and then returns to the
 * login screen.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.h5166.R;
import com.h5166.framework.util.MyApplication;

class LogoutConfirmListener implements View.OnClickListener {
    private final Dialog dialog;
    final LogoutCallback owner;

    LogoutConfirmListener(LogoutCallback owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.clearLoginInfo();
        owner.activity.clearUserData();
        MyApplication.loggedIn = false;
        MyApplication.autoLogin = false;
        MyApplication.loggedOut = true;
        // The dialog is dismissed before the settings activity finishes, so its window is not left
        // attached to a finished activity.
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(owner.activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
        owner.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        owner.activity.finish();
    }

}
