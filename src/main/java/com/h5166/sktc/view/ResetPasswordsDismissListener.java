package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Reset passwords popup dialog dismiss listener.
 */
class ResetPasswordsDismissListener implements View.OnClickListener {

    final ResetPasswordsActivity activity;

    /* Dialog object */
    private final Dialog dialog;

    ResetPasswordsDismissListener(final ResetPasswordsActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Override onClick function to dismiss the dialog.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Only closes the dialog; the activity reference is never used.
        dialog.dismiss();
    }

}
