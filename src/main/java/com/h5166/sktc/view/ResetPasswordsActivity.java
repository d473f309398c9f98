/*
 * Screen for a forgotten password where the user enters a mobile number, a code and the new
 * password twice. onCreate loads the layout, initViews binds the fields and creates the
 * PasswordTasks client and ResetPasswordsCallback, and setListeners attaches the back, call and
 * submit handlers. validateInput checks the form in a fixed order. onDestroy cancels any
 * recover-password request still running on the client.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.sktc.service.PasswordTasks;

/**
 * Sets a new password for a forgotten one, with the mobile number and the code the service line
 * gives.
 */
public class ResetPasswordsActivity extends Activity {

	private Button backButton;
	private Button callButton;
	private Button submitButton;
	EditText phoneEdit;
	EditText codeEdit;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	/**
	 * Created in initViews; onDestroy cancels its recover-password request through this same
	 * instance.
	 */
	PasswordTasks apiClient;
	ResetPasswordsCallback callback;

	private void initViews() {
		apiClient = new PasswordTasks();
		callback = new ResetPasswordsCallback(this);
		backButton = (Button) findViewById(R.id.btn_back);
		callButton = (Button) findViewById(R.id.call_btn);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		codeEdit = (EditText) findViewById(R.id.code_edit);
		newPasswordEdit = (EditText) findViewById(R.id.new_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.reconfirm_edit);
		submitButton = (Button) findViewById(R.id.submit_button);
	}

	private void setListeners() {
		backButton.setOnClickListener(new ResetPasswordsBackClickListener(this));
		callButton.setOnClickListener(new ResetPasswordsCallClickListener(this));
		submitButton.setOnClickListener(new ResetPasswordsSubmitClickListener(this));
	}

	/**
	 * Shows the first rule that fails in an alert dialog and returns false; true when all pass.
	 */
	final boolean validateInput() {
		// The dialog is built before any check runs, so it exists even when every rule passes; it
		// is only shown on a failure.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.input_alert_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
		final TextView alertContent = (TextView) dialog.findViewById(R.id.alert_content);
		alertContent.getPaint().setFakeBoldText(true);
		okButton.setOnClickListener(new ResetPasswordsDismissListener(this, dialog));

		String password = newPasswordEdit.getText().toString();
		String message = null;
		// Only the length is checked: it must be exactly 11 characters, so both 10 and 12 give the
		// too-short message.
		if (phoneEdit.getText().toString().length() != 11) {
			message = getResources().getString(R.string.alert_phone_too_short);
		} else if (codeEdit.getText().toString().equals("")) {
			message = getResources().getString(R.string.alert_no_vcode);
		} else if (password.equals("")) {
			message = getResources().getString(R.string.alert_no_passwords);
		} else if (confirmPasswordEdit.getText().toString().equals("")) {
			message = getResources().getString(R.string.alert_no_repasswords);
		} else if (password.length() < 6) {
			message = getResources().getString(R.string.login_password_at_least);
		} else if (!password.equals(confirmPasswordEdit.getText().toString())) {
			message = getResources().getString(R.string.alert_passwords_no_match);
		}
		// message stays null only when every branch above was skipped.
		if (message != null) {
			alertContent.setText(message);
			dialog.show();
			return false;
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_passwords_activity);
		initViews();
		setListeners();
	}

	@Override
	protected void onDestroy() {
		// apiClient is assigned only in initViews, so it is null only if onCreate never got that
		// far.
		if (apiClient != null) {
			apiClient.cancelRecoverPassword();
		}
		super.onDestroy();
	}

	private Handler handler = new ResetPasswordsHandler(this);
}
