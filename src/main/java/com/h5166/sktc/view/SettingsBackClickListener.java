package com.h5166.sktc.view;

import android.view.View;

/**
 * Settings back button click listener class.
 */
class SettingsBackClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsBackClickListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Override onClick function for back button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Closes settings. Each toggle already took effect when it was clicked.
        activity.finish();
    }

}
