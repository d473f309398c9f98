package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Reset passwords failure popup dialog dismiss listener.
 */
class ResetPasswordsFailDialogListener implements View.OnClickListener {

    final ResetPasswordsCallback owner;

    /* Dialog object */
    private final Dialog dialog;

    ResetPasswordsFailDialogListener(final ResetPasswordsCallback owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Override onClick function to dismiss the dialog.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Only dismisses the dialog; the user stays on the form and can submit again.
        dialog.dismiss();
    }

}
