/*
 * Runs the login screen: initViews binds the form and, when SessionStore has auto-login set, fills
 * in the saved account and password and logs in at once, online with the device id or offline when
 * no network is found. validateInput checks the typed fields and caches the trimmed account and
 * password. Both login paths report to a LoginCallback built with this activity, and showLoading
 * swaps the form for a loading panel while waiting. Back must be pressed twice within three
 * seconds to leave, and onDestroy cancels both pending login requests.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.util.DeviceStateUtil;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.DialogHelper;
import com.h5166.sktc.support.SessionStore;

import java.util.Calendar;

public class LoginActivity extends Activity {

	private MixedTasks mixedTasks;
	private DialogHelper dialogHelper;

	private TextView forgotPasswordText;
	private EditText accountEdit;
	private EditText passwordEdit;
	private Button loginButton;
	private Button quickEnterButton;
	private Button registerButton;
	CheckBox autoLoginCheck;

	private LinearLayout formLayout;
	private LinearLayout loadingLayout;
	private final int retryCount = 1;
	private final int exitIntervalMs = 3000;
	private boolean backPressedOnce = false;
	private long lastBackPressTime = 0;

	private String account;
	private String password;
	Handler handler = new LoginHandler(this);

	private void initViews() {
		dialogHelper = new DialogHelper(this);
		mixedTasks = new MixedTasks();
		forgotPasswordText = (TextView) findViewById(R.id.forgot_passwords);
		accountEdit = (EditText) findViewById(R.id.edt_login_account);
		passwordEdit = (EditText) findViewById(R.id.edt_login_password);
		passwordEdit.setTypeface(Typeface.SANS_SERIF);
		loginButton = (Button) findViewById(R.id.login_btn_login);
		quickEnterButton = (Button) findViewById(R.id.enter_btn_login);
		registerButton = (Button) findViewById(R.id.register_btn);
		autoLoginCheck = (CheckBox) findViewById(R.id.login_check_auto);
		formLayout = (LinearLayout) findViewById(R.id.layout_login_form);
		loadingLayout = (LinearLayout) findViewById(R.id.layout_login_loading);
		// Auto-login skips validateInput and sends the stored values as they are.
		if (SessionStore.isAutoLogin()) {
			// Account and password stored at the local store.
			accountEdit.setText(SessionStore.getAccount());
			passwordEdit.setText(SessionStore.getPassword());
			autoLoginCheck.setChecked(true);
			if (DeviceStateUtil.isNetworkAvailable()) {
				// The form is hidden before either request starts, so its fields cannot be edited
				// while the login runs.
				showLoading(true);
				loginWithDeviceId();
			} else {
				showLoading(true);
				loginOffline();
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (mixedTasks != null) {
			mixedTasks.cancelLogin();
		}
		if (mixedTasks != null) {
			mixedTasks.cancelLoginOffline();
		}
		super.onDestroy();
	}

	private void bindListeners() {
		forgotPasswordText.setOnClickListener(new ForgotPasswordClickListener(
				this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		quickEnterButton.setOnClickListener(new QuickEnterClickListener(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Two presses within exitIntervalMs close the screen: a press at 10000 ms then one at
		// 12000 ms gives 2000 < 3000 and finishes; a second press at 14000 ms gives 4000, so the
		// toast repeats and the timer restarts from that press.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				if (!backPressedOnce) {
					Toast.makeText(
							this,
							getResources().getString(
									R.string.alert_exit_next_back),
							Toast.LENGTH_SHORT).show();
					lastBackPressTime = Calendar.getInstance()
							.getTimeInMillis();
					// Never reset to false, so after the first press every later press is timed
					// against the last recorded one.
					backPressedOnce = true;
				} else {
					long miliseconds = Calendar.getInstance().getTimeInMillis();
					boolean isTimeToExit = miliseconds - lastBackPressTime < exitIntervalMs;
					if (isTimeToExit) {
						finish();
					} else {
						Toast.makeText(
								this,
								getResources().getString(
										R.string.alert_exit_next_back),
								Toast.LENGTH_SHORT).show();
						lastBackPressTime = Calendar.getInstance()
								.getTimeInMillis();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	final void loginWithDeviceId() {
		LoadingDialogUtil.showLoading(this);
		// Sends the untrimmed field text plus the device id, in that order.
		String[] parameter = new String[] { accountEdit.getText().toString(),
				passwordEdit.getText().toString(),
				ActionUtil.getDeviceId(this) };
		mixedTasks.login(new LoginCallback(this), parameter);
	}

	private void loginOffline() {
		String[] parameters = new String[] { accountEdit.getText().toString(),
				passwordEdit.getText().toString() };
		mixedTasks.loginOffline(new LoginCallback(this), parameters);
	}

	/**
	 * Trims both fields into account and password and checks them in order: empty account, empty
	 * password, then a password shorter than 6 characters; the first failure focuses its field,
	 * shows a titled error and returns false.
	 */
	final boolean validateInput() {
		boolean validated = false;
		account = accountEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(account)) {
			accountEdit.requestFocus();
			dialogHelper.showMessageWithTitle(
					getString(R.string.login_account_not_null),
					getString(R.string.login_login_failure));
		} else if (TextUtils.isEmpty(password)) {
			passwordEdit.requestFocus();
			dialogHelper.showMessageWithTitle(
					getString(R.string.login_password_not_null),
					getString(R.string.login_login_failure));
		} else if (password.length() < 6) {
			passwordEdit.requestFocus();
			dialogHelper.showMessageWithTitle(
					getString(R.string.login_password_at_least),
					getString(R.string.login_login_failure));
		} else {
			validated = true;
		}
		return validated;
	}

	/**
	 * True hides the form and shows the loading panel; false does the reverse, so exactly one of
	 * them is visible.
	 */
	public void showLoading(Boolean displayLoading) {
		if (displayLoading) {
			formLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
		} else {
			formLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginnew);
		initViews();
		bindListeners();
	}
}
