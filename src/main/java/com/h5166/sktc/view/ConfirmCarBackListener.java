/*
 * Closes the vehicle form without submitting, and anything typed or picked is dropped.
 */
package com.h5166.sktc.view;

import android.view.View;

class ConfirmCarBackListener implements View.OnClickListener {
    final ConfirmCarActivity activity;
    ConfirmCarBackListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
