package com.h5166.sktc.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.h5166.R;

/**
 * Register success popup dialog dismiss listener.
 */
class RegisterSuccessDialogListener implements View.OnClickListener {

    final RegisterCallback owner;

    /* Dialog object */
    private final Dialog dialog;

    RegisterSuccessDialogListener(final RegisterCallback owner, final Dialog dialog) {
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

        Intent intent = new Intent();
        intent.setClass(owner.register, Logistics.class);

        // clear back history
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        owner.register.startActivity(intent);
        owner.register.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // With CLEAR_TOP, an existing Logistics instance drops the activities above it. Finishing
        // here also removes registration.
        owner.register.finish();
    }

}
