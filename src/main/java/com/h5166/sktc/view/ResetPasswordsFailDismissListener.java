package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Reset passwords popup dialog dismiss listener.
 */
class ResetPasswordsFailDismissListener implements View.OnClickListener {

    final ResetPasswordsCallback owner;

    /* Dialog object */
    private final Dialog dialog;

    ResetPasswordsFailDismissListener(final ResetPasswordsCallback owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Override onClick function to dismiss the dialog.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Used for request errors and behaves like ResetPasswordsFailDialogListener: it only
        // dismisses.
        dialog.dismiss();
    }

}
