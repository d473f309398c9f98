package com.h5166.sktc.view;

import android.view.View;

/**
 * Reset passwords activity back button click listener.
 */
class ResetPasswordsBackClickListener implements View.OnClickListener {

    final ResetPasswordsActivity activity;

    ResetPasswordsBackClickListener(final ResetPasswordsActivity activity) {
        this.activity = activity;
    }

    /**
     * Override onClick function.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Closes the reset screen without sending anything that was entered.
        activity.finish();
    }

}
