package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Register popup dialog dismiss listener.
 */
class RegisterDialogDismissListener implements View.OnClickListener {

    final Register register;

    /* Dialog object */
    private final Dialog dialog;

    RegisterDialogDismissListener(final Register register, final Dialog dialog) {
        this.register = register;
        this.dialog = dialog;
    }

    /**
     * Override onClick function to dismiss the dialog.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Only closes the dialog; the register reference is held but never used.
        dialog.dismiss();
    }

}
