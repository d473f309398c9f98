package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Settings logout button click listener class.
 */
class SettingsLogoutClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsLogoutClickListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Override onClick function for logout button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Loading is shown before the request, and LogoutCallback receives the outcome. This
        // listener never hides the loading indicator.
        LoadingDialogUtil.showLoading(activity);
        activity.apiClient.logout(new LogoutCallback(activity));
    }

}
