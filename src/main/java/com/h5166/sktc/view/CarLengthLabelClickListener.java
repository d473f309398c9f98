/*
 * Gives the length field focus when its label is tapped, so the label enlarges the tap target. No
 * picker or request starts.
 */
package com.h5166.sktc.view;

import android.view.View;

/**
 * The length label puts the cursor into its field.
 */
class CarLengthLabelClickListener implements View.OnClickListener {
    final ConfirmCarActivity activity;
    CarLengthLabelClickListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.carLengthEdit.requestFocus();
    }
}
