/*
 * Shows the login-failure screen and attaches its relogin and call buttons to listener classes
 * that receive this activity; the buttons must be looked up before bindListeners runs.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.h5166.R;

public class LoginFailActivity extends Activity {
	
	private Button reloginButton;
	private Button callButton;

	private void initViews() {
		reloginButton = (Button) findViewById(R.id.loginfail_btn_relogin);
	    callButton = (Button) findViewById(R.id.loginfail_btn_call);
	}

	private void bindListeners() {
		reloginButton.setOnClickListener(new ReloginClickListener(this));
		callButton.setOnClickListener(new CallClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_fail);
		initViews();
		bindListeners();
	}
}
