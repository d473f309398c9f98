/*
 * Sends the password-reset form: only when the activity's validation passes does it read the
 * phone, code, new password and confirmation and pass them to recoverPassword.
 */
package com.h5166.sktc.view;

import android.view.View;

/**
 * Reset passwords activity submit button click listener.
 */
class ResetPasswordsSubmitClickListener implements View.OnClickListener {

    final ResetPasswordsActivity activity;

    ResetPasswordsSubmitClickListener(final ResetPasswordsActivity activity) {
        this.activity = activity;
    }

    /**
     * Override onClick function.
     *
     * @param v View
     */
    public void onClick(View v) {
        if (activity.validateInput()) {
            String phone = activity.phoneEdit.getText().toString();
            String vcode = activity.codeEdit.getText().toString();
            String password = activity.newPasswordEdit.getText().toString();
            String rPassword = activity.confirmPasswordEdit.getText().toString();
            String[] args = {phone, vcode, password, rPassword};
            // Reuses the activity's callback field rather than creating one per click, and shows
            // no loading dialog or button lock before sending.
            activity.apiClient.recoverPassword(activity.callback, args);
        }
    }

}
