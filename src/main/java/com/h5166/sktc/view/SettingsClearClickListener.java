package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Settings clear button click listener class.
 */
class SettingsClearClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsClearClickListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Override onClick function for clear cache button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Loading is shown before clearCache runs; nothing in this listener hides it.
        LoadingDialogUtil.showLoading(activity);
        activity.clearCache();
    }

}
