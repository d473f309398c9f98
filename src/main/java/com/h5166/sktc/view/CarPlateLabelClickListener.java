/*
 * Gives the plate field focus when its label is tapped. No picker or request starts.
 */
package com.h5166.sktc.view;

import android.view.View;

/**
 * The plate label puts the cursor into its field.
 */
class CarPlateLabelClickListener implements View.OnClickListener {
    final ConfirmCarActivity activity;
    CarPlateLabelClickListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.plateEdit.requestFocus();
    }
}
