package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.ActionUtil;

/**
 * Reset passwords activity call button click listener.
 */
class ResetPasswordsCallClickListener implements View.OnClickListener {

    final ResetPasswordsActivity activity;

    /**
     * The number dialed is fixed in code, not read from any field or resource.
     */
    ResetPasswordsCallClickListener(final ResetPasswordsActivity activity) {
        this.activity = activity;
    }

    /**
     * Override onClick function.
     *
     * @param v View
     */
    public void onClick(View v) {
        // dial the service number
        ActionUtil.dial("4001234567", activity);
    }

}
