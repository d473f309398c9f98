package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;
import com.h5166.framework.util.MyApplication;

/**
 * Settings sound toggle listener class.
 */
class SettingsSoundToggleListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsSoundToggleListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Override onClick function for sound slide button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // MyApplication.soundEnabled is a static flag, so the change applies app-wide. The
        // activity call comes first, then the flag and slider image follow.
        if (MyApplication.soundEnabled) { // turn off sound
            activity.turnOffSound();
            MyApplication.soundEnabled = false;
            activity.soundToggleButton.setBackgroundResource(R.drawable.slide_btn_unselected);
        } else { // turn on sound
            activity.turnOnSound();
            MyApplication.soundEnabled = true;
            activity.soundToggleButton.setBackgroundResource(R.drawable.slide_btn_selected);
        }
    }

}
