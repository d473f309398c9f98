/*
 * Handles a Boolean answer for the settings screen: true runs the screen's setup again and asks
 * the user to enter again, while false or a request error shows a network error and goes to the
 * login form. onResult and onRequestError both end in handleResult.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;

class SettingsReloginCallback extends AsyncCallback {
    final SettingsActivity activity;

    SettingsReloginCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestError(BaseException exception) {
        handleResult(false);
    }

    public void handleResult(Boolean result) {
        if (result) {
            // onCreate is called directly with a null bundle, which sets the layout again and
            // rebinds the views and listeners.
            activity.onCreate(null);
            Toast.makeText(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.alert_app_reinput), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            // CLEAR_TOP closes screens above an existing login form; the slide animation replaces
            // the default transition, and finish removes the settings screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            activity.finish();
        }
    }

    @Override
    public void onResult(Object result) {
        // The result is cast to Boolean and unboxed in handleResult.
        handleResult((Boolean) result);
    }
}
