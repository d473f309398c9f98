/*
 * Gives the phone field focus when its label is tapped. No picker or request starts.
 */
package com.h5166.sktc.view;

import android.view.View;

/**
 * The phone label puts the cursor into its field.
 */
class CarPhoneLabelClickListener implements View.OnClickListener {
    final ConfirmCarActivity activity;
    CarPhoneLabelClickListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.phoneEdit.requestFocus();
    }
}
