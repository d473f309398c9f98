/*
 * Shows the outcome of a password-recovery request as a dialog built from the shared
 * input_alert_dialog layout. A request error or a false result shows the failure text with an OK
 * button that only dismisses the dialog. A true result shows the success text, and its OK button,
 * handled by ResetPasswordsSuccessDialogListener, moves to the login screen and finishes the
 * activity.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;

/**
 * Reset passwords callback.
 */
class ResetPasswordsCallback extends AsyncCallback {

    final ResetPasswordsActivity activity;

    ResetPasswordsCallback(final ResetPasswordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestError(BaseException ex) {
        // popup failure dialog
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.input_alert_dialog);
        // Replaces the dialog window's default background with a transparent one, so only the
        // layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
        TextView alertText = (TextView) dialog.findViewById(R.id.alert_content);
        alertText.setText(activity.getResources().getString(R.string.hhtx_common_reset_passwords_fail));
        okButton.setOnClickListener(new ResetPasswordsFailDismissListener(this, dialog));
        dialog.show();
    }

    public void handleResult(Boolean success) {
        // Unlike the error path, the dialog is built once here and only the text and the click
        // listener depend on success.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.input_alert_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
        TextView alertText = (TextView) dialog.findViewById(R.id.alert_content);
        if (success) { // popup success dialog
            alertText.setText(activity.getResources().getString(R.string.hhtx_common_reset_passwords_success));
            okButton.setOnClickListener(new ResetPasswordsSuccessDialogListener(this, dialog));
        } else { // popup failure dialog
            alertText.setText(activity.getResources().getString(R.string.hhtx_common_reset_passwords_fail));
            okButton.setOnClickListener(new ResetPasswordsFailDialogListener(this, dialog));
        }

        dialog.show();
    }

    @Override
    public void handleResult(Object object) {
        handleResult((Boolean) object);
    }

}
