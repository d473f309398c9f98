package com.h5166.sktc.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Reset passwords success popup dialog dismiss listener.
 */
class ResetPasswordsSuccessDialogListener implements View.OnClickListener {

    final ResetPasswordsCallback owner;

    /* Dialog object */
    private final Dialog dialog;

    ResetPasswordsSuccessDialogListener(final ResetPasswordsCallback owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Override onClick function for success click.
     *
     * @param v View
     */
    public void onClick(View v) {
        // The dialog is dismissed before finish so the closing activity does not leak its window.
        dialog.dismiss();

        // jump to LoginActivity
        Intent intent = new Intent();
        intent.setClass(owner.activity, LoginActivity.class);
        // No CLEAR_TOP here, so screens below this one stay in the back stack under LoginActivity.
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }

}
