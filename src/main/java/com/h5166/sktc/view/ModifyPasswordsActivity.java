/*
 * Screen for changing the account password, where three fields are checked before a change is
 * sent. onCreate sets the layout first. initViews then finds the views and creates the dialog
 * helper, the PasswordTasks service and the callback. setListeners runs last, because it needs the
 * buttons that initViews stored. validateInputs is package-visible so the listener classes can use
 * it, and onDestroy cancels any pending password update through the service.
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
import com.h5166.sktc.support.DialogHelper;

public class ModifyPasswordsActivity extends Activity {

	private Button backButton;
	private Button submitButton;
	EditText originPasswordEdit;
	EditText newPasswordEdit;
	EditText reconfirmPasswordEdit;
	PasswordTasks passwordService;
	ModifyPasswordCallback passwordCallback;

	private DialogHelper dialogHelper;

	private void initViews() {
		this.dialogHelper = new DialogHelper(this);
		this.passwordService = new PasswordTasks();
		this.passwordCallback = new ModifyPasswordCallback(this);
		this.backButton = (Button) this.findViewById(R.id.btn_back);
		this.submitButton = (Button) this.findViewById(R.id.submit_button);
		this.originPasswordEdit = (EditText) this.findViewById(R.id.origin_edit);
		this.newPasswordEdit = (EditText) this.findViewById(R.id.new_edit);
		this.reconfirmPasswordEdit = (EditText) this.findViewById(R.id.reconfirm_edit);
	}

	private void setListeners() {
		this.backButton.setOnClickListener(new ModifyPasswordBackListener(this));
		this.submitButton.setOnClickListener(new ModifyPasswordSubmitListener(this));
	}

	/**
	 * Runs five checks in a fixed order and stops at the first failure, showing one alert and
	 * returning false. The order is: old password empty, new password empty, reconfirm empty, new
	 * equal to old, new different from reconfirm. For example, old "abc", new "abc" and reconfirm
	 * "abc" pass the three empty checks but fail on new equal to old. The dialog is built on every
	 * call, even when all checks pass and it is never shown.
	 */
	final boolean validateInputs() {

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.input_alert_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
		final TextView alertContent = (TextView) dialog.findViewById(R.id.alert_content);
		alertContent.getPaint().setFakeBoldText(true);
		// The OK button's listener gets this exact dialog instance, since a new one is built on
		// each call.
		okButton.setOnClickListener(new ModifyPasswordDialogListener(this, dialog));

		// The first two empty checks share one alert text; only the reconfirm field has its own
		// message.
		if (this.originPasswordEdit.getText().toString() == null
				|| this.originPasswordEdit.getText().toString().equals("")) {
			alertContent.setText(getResources().getString(R.string.alert_no_passwords));
			dialog.show();
			return false;
		} else if (this.newPasswordEdit.getText().toString() == null
				|| this.newPasswordEdit.getText().toString().equals("")) {
			alertContent.setText(getResources().getString(R.string.alert_no_passwords));
			dialog.show();
			return false;
		} else if (this.reconfirmPasswordEdit.getText().toString() == null
				|| this.reconfirmPasswordEdit.getText().toString().equals("")) {
			alertContent.setText(getResources().getString(R.string.alert_no_repasswords));
			dialog.show();
			return false;
		} else if (this.newPasswordEdit.getText().toString().equals(this.originPasswordEdit.getText().toString())) {
			alertContent.setText(getResources().getString(R.string.alert_new_equel_old));
			dialog.show();
			return false;
		} else if (!this.newPasswordEdit.getText().toString().equals(this.reconfirmPasswordEdit.getText().toString())) {
			alertContent.setText(getResources().getString(R.string.alert_passwords_no_match));
			dialog.show();
			return false;
		}
		return true;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_passwords_activity);

		this.initViews();
		this.setListeners();

	}

	@Override
	protected void onDestroy() {
		// The null check matters because passwordService is assigned only in initViews.
		if (this.passwordService != null)
			this.passwordService.cancelUpdatePassword();
		super.onDestroy();
	}

	private final int initialState = 1;
	/**
	 * The handler is created when the object is built, before onCreate runs, and holds a reference
	 * to this activity.
	 */
	private Handler messageHandler = new ModifyPasswordMessageHandler(this);
}
