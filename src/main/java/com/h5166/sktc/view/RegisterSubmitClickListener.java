/*
 * Submits the registration form: when the activity's validation passes, it shows the loading
 * dialog, disables the submit button and sends the form fields, device id and selected role to
 * registerAndLogin, with a new RegisterCallback to receive the result.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Register submit click listener class.
 */
class RegisterSubmitClickListener implements View.OnClickListener {

    final Register register;

    RegisterSubmitClickListener(final Register register) {
        this.register = register;
    }

    /**
     * Override onClick function for submit button.
     *
     * @param v View
     */
    public void onClick(View v) {
        if (register.validateInput()) { // input validation success
            LoadingDialogUtil.showLoading(register);
            // Stays disabled until RegisterCallback re-enables it on error or result, so repeated
            // taps cannot send duplicate requests.
            register.submitButton.setClickable(false);
            String name = register.nameEdit.getText().toString();
            String phone = register.phoneEdit.getText().toString();
            String vcode = register.codeEdit.getText().toString();
            String password = register.passwordEdit.getText().toString();
            String deviceId = ActionUtil.getDeviceId(register);
            String role = register.role;
            String[] args = {name, phone, vcode, password, deviceId, role};
            register.apiClient.registerAndLogin(new RegisterCallback(register), args);
        }
    }

}
