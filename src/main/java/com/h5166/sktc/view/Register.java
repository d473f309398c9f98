/*
 * On creation the screen binds its views and listeners, then opens a role dialog that cannot be
 * cancelled. The toggle and label listeners flip the three role flags, and
 * RoleConfirmClickListener turns them into the role string. validateInput checks the fields in a
 * fixed order and reports only the first failure. Destroying the screen cancels any pending
 * register-and-login work on apiClient.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.sktc.service.RegistrationTasks;

/**
 * Registration: name, mobile, code and password, the roles chosen in the dialog shown on entry,
 * and the accepted service agreement.
 */
public class Register extends Activity {

	private Button backButton;
	Button submitButton;
	EditText nameEdit;
	EditText phoneEdit;
	EditText codeEdit;
	EditText passwordEdit;
	Button protocolCheckbox;
	private TextView protocolText;
	/**
	 * Created in initViews and used for cancellation in onDestroy.
	 */
	RegistrationTasks apiClient;

	/** The role digits RoleConfirmClickListener appends, "1" to "3". */
	String role = "";
	/**
	 * Each role flag is written by both its toggle listener and its label listener, which share
	 * the one field.
	 */
	boolean carOwnerSelected = false;
	boolean cargoOwnerSelected = false;
	boolean logisticsCompanySelected = false;
	/** Whether the service agreement is accepted. */
	boolean protocolAccepted = false;

	private void initViews() {
		apiClient = new RegistrationTasks();
		backButton = (Button) findViewById(R.id.btn_back);
		nameEdit = (EditText) findViewById(R.id.name_edit);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		codeEdit = (EditText) findViewById(R.id.code_edit);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		protocolCheckbox = (Button) findViewById(R.id.protocol_checkbox);
		protocolText = (TextView) findViewById(R.id.protocol_txt);
		submitButton = (Button) findViewById(R.id.submit_button);
	}

	private void setListeners() {
		backButton.setOnClickListener(new RegisterBackClickListener(this));
		protocolCheckbox.setOnClickListener(new RegisterProtocolToggleListener(this));
		protocolText.setOnClickListener(new ProtocolClickListener(this));
		submitButton.setOnClickListener(new RegisterSubmitClickListener(this));
	}

	/**
	 * The role dialog stays open until at least one role is ticked.
	 */
	private void showRoleDialog() {
		Dialog dialog = new Dialog(this);
		// Back and outside touches cannot close this dialog, so closing it is left to
		// RoleConfirmClickListener on the OK button.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.role_choose_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Button carOwnerBox = (Button) dialog.findViewById(R.id.role_m_checkbox);
		Button cargoOwnerBox = (Button) dialog.findViewById(R.id.role_n_checkbox);
		Button logisticsCompanyBox = (Button) dialog.findViewById(R.id.role_o_checkbox);
		// The same Button goes to the toggle listener and the label listener of a role, so both
		// repaint one box.
		carOwnerBox.setOnClickListener(new RegisterCarOwnerToggleListener(this, carOwnerBox));
		cargoOwnerBox.setOnClickListener(new RegisterCargoOwnerToggleListener(this, cargoOwnerBox));
		logisticsCompanyBox.setOnClickListener(new RegisterLogisticsCompanyToggleListener(this, logisticsCompanyBox));
		// The labels tick the box beside them.
		dialog.findViewById(R.id.role_m_txt).setOnClickListener(new RegisterCarOwnerLabelListener(this, carOwnerBox));
		dialog.findViewById(R.id.role_n_txt).setOnClickListener(new RegisterCargoOwnerLabelListener(this, cargoOwnerBox));
		dialog.findViewById(R.id.role_o_txt).setOnClickListener(new RegisterLogisticsCompanyLabelListener(this, logisticsCompanyBox));
		Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
		okButton.setOnClickListener(new RoleConfirmClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * Shows the first rule that fails in an alert dialog and returns false; true when all pass.
	 */
	final boolean validateInput() {
		// A new alert dialog is built on every call, even when all rules pass and it is never
		// shown.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.input_alert_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
		final TextView alertContent = (TextView) dialog.findViewById(R.id.alert_content);
		alertContent.getPaint().setFakeBoldText(true);
		okButton.setOnClickListener(new RegisterDialogDismissListener(this, dialog));

		String message = null;
		// Rules in order: the name is not blank after trimming, the phone is exactly 11
		// characters, the password is not empty and has at least 6 characters, a role is chosen,
		// and the agreement is accepted. For example, a 10-character phone with an empty password
		// reports only the phone message.
		if (nameEdit.getText().toString().trim().equals("")) {
			message = getResources().getString(R.string.alert_no_name);
		} else if (phoneEdit.getText().toString().length() != 11) {
			message = getResources().getString(R.string.alert_phone_too_short);
		} else if (passwordEdit.getText().toString().equals("")) {
			message = getResources().getString(R.string.alert_no_passwords);
		} else if (passwordEdit.getText().toString().length() < 6) {
			message = getResources().getString(R.string.login_password_at_least);
		} else if (role.equals("")) {
			message = getResources().getString(R.string.alert_role_unselected);
		} else if (!protocolAccepted) {
			message = getResources().getString(R.string.alert_protocol_unchecked);
		}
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
		setContentView(R.layout.register_activity);
		// initViews must run before setListeners, which attaches listeners to the buttons it looks
		// up.
		initViews();
		setListeners();
		showRoleDialog();
	}

	@Override
	protected void onDestroy() {
		if (apiClient != null) {
			apiClient.cancelRegisterAndLogin();
		}
		super.onDestroy();
	}
}
