/*
 * Receives the outcome of the register-and-login request started by RegisterSubmitClickListener.
 * Both the error path and the result path re-enable the submit button and hide the loading dialog.
 * A true result shows a success dialog whose OK button is handled by
 * RegisterSuccessDialogListener, and a false result shows a toast.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;

/**
 * Registration callback.
 */
class RegisterCallback extends AsyncCallback {

    final Register register;

    RegisterCallback(final Register register) {
        this.register = register;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestError(BaseException ex) {
        // Undoes the setClickable(false) from RegisterSubmitClickListener, so a failed request
        // leaves the form submittable again; no message is shown on this path.
        register.submitButton.setClickable(true);
        LoadingDialogUtil.hideLoading();
    }

    public void handleResult(Boolean success) {
        register.submitButton.setClickable(true);
        LoadingDialogUtil.hideLoading();

        if (success) { // registration success
            Dialog dialog = new Dialog(register);
            dialog.setContentView(R.layout.input_alert_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
            TextView alertText = (TextView) dialog.findViewById(R.id.alert_content);
            alertText.setText(register.getResources().getString(R.string.hhtx_common_register_success));
            okButton.setOnClickListener(new RegisterSuccessDialogListener(this, dialog));
            dialog.show();
        } else { // registration failure
            // The failure text is read from SessionStore.getErrorInfo(), not passed in with the
            // result.
            Toast.makeText(register, SessionStore.getErrorInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handleResult(Object object) {
        handleResult((Boolean) object);
    }

}
