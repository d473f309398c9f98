/*
 * Gives the weight field focus when its label is tapped. No picker or request starts.
 */
package com.h5166.sktc.view;

import android.view.View;

/**
 * The weight label puts the cursor into its field.
 */
class CarWeightLabelClickListener implements View.OnClickListener {
    final ConfirmCarActivity activity;
    CarWeightLabelClickListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.carWeightEdit.requestFocus();
    }
}
