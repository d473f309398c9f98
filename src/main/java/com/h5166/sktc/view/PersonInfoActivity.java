/*
 * Profile screen for the signed-in user, with fields for real name, mobile, phone and id number
 * and labels for verification status. onCreate finds the views and attaches listeners, but loading
 * is done in onResume. That means the profile is requested again every time the screen comes to
 * the front. validateInputs is package-visible so the listener classes can call it, and onDestroy
 * cancels both the query and the update.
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
import com.h5166.sktc.service.PersonService;
import com.h5166.sktc.support.DialogHelper;
import com.h5166.sktc.support.SessionStore;

public class PersonInfoActivity extends Activity {

	private DialogHelper dialogHelper;

	private void initViews() {
		this.dialogHelper = new DialogHelper(this);
		this.personService = new PersonService();
		this.infoCallback = new PersonInfoUpdateCallback(this);
		this.backButton = (Button) this.findViewById(R.id.btn_back);
		this.modifyPasswordsButton = (Button) this.findViewById(R.id.modify_passwords_btn);
		this.nameView = (TextView) this.findViewById(R.id.name_edit);
		this.realNameEdit = (EditText) this.findViewById(R.id.realname_edit);
		this.mobileEdit = (EditText) this.findViewById(R.id.mobile_edit);
		this.phoneEdit = (EditText) this.findViewById(R.id.phone_edit);
		this.idEdit = (EditText) this.findViewById(R.id.id_edit);
		this.submitButton = (Button) this.findViewById(R.id.submit_button);
		this.confirmButton = (Button) this.findViewById(R.id.confirm_button);
		this.idAuthView = (TextView) this.findViewById(R.id.id_edit_auth);
		this.realNameAuthView = (TextView) this.findViewById(R.id.realname_edit_auth);
	}

	/**
	 * No request is sent when the stored user id is the literal text "null"; the fields then keep
	 * whatever they showed before.
	 */
	private void loadPersonInfo() {
		String[] params = new String[1];
		if (!SessionStore.getUserId().equals("null")) {
			params[0] = SessionStore.getUserId();
			this.personService.queryPersonInfo(new PersonInfoLoadCallback(this), params);
		}
	}

	private void setListeners() {
		this.confirmButton.setOnClickListener(new ConfirmPersonClickListener(this));
		this.backButton.setOnClickListener(new FinishClickListener(this));
		this.modifyPasswordsButton.setOnClickListener(new ModifyPasswordClickListener(this));
		this.submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	/**
	 * Two checks, and the first failure wins. The mobile must be exactly 11 characters, so an
	 * empty value also fails. The id may be empty, but otherwise must be exactly 18 characters.
	 * For example, an 11-digit mobile with a 15-character id fails on the id check, while the same
	 * mobile with an empty id passes. Only lengths are compared, not which characters are used.
	 */
	final boolean validateInputs() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.input_alert_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
		final TextView alertContent = (TextView) dialog.findViewById(R.id.alert_content);
		alertContent.getPaint().setFakeBoldText(true);
		okButton.setOnClickListener(new PersonInfoDismissListener(this, dialog));

		if (this.mobileEdit.getText().toString() == null || this.mobileEdit.getText().toString().equals("")
				|| this.mobileEdit.getText().toString().length() != 11) {
			alertContent.setText(getResources().getString(R.string.alert_phone_too_short));
			dialog.show();
			return false;
		} else if (!this.idEdit.getText().toString().equals("")
				&& this.idEdit.getText().toString().length() != 18) {
			alertContent.setText(getResources().getString(R.string.alert_id_too_short));
			dialog.show();
			return false;
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_info_activity);

		this.initViews();
		this.setListeners();

	}

	@Override
	protected void onDestroy() {
		// Both the query and the update are cancelled; personService is null only if initViews
		// never ran.
		if (this.personService != null) {
			this.personService.cancelPersonInfoQuery();
			this.personService.cancelPersonInfoUpdate();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// This runs on every resume, before super.onResume, so each return to this screen sends a
		// fresh query.
		this.loadPersonInfo();
		super.onResume();
	}

	/**
	 * Status codes stored as the text "1" to "4"; they are public static and not final, so any
	 * class can read or reassign them.
	 */
	public static String authStatusNone = "1", authStatusPending = "2", authStatusConfirmed = "3",
			authStatusFailed = "4";
	Button confirmButton;
	private Button submitButton;
	private Button backButton;
	private Button modifyPasswordsButton;
	TextView nameView;
	TextView idAuthView;
	TextView realNameAuthView;
	EditText idEdit;
	EditText phoneEdit;
	EditText mobileEdit;
	EditText realNameEdit;
	PersonInfoUpdateCallback infoCallback;
	PersonService personService;
	private final int initialState = 1;
	private Handler messageHandler = new PersonInfoHandler(this);
}
