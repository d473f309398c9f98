/*
 * Runs the start-up screen: after an optional network warning it compares the installed version
 * with the one stored in SessionStore, then asks MixedTasks for an update check that reports to an
 * UpdateCallback. scheduleNavigateNext, installApk and startUpdate are entry points for the helper
 * classes built with this activity. navigateNext picks the next screen from the showIntro flag and
 * the stored session id. onDestroy cancels the pending update check.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.util.DeviceStateUtil;
import com.h5166.framework.util.MyApplication;
import com.h5166.framework.util.ToastUtils;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;

import java.io.File;
import java.io.IOException;

public class LaunchActivity extends Activity {

	Dialog updateDialog;
	private final int statusCode = 1;
	private MixedTasks mixedTasks;

	Handler handler = new LaunchHandler(this);
	private boolean showIntro = false;

	String apkPath;

	final void installApk(String apkUrl) {
		File apkFile;
		// Refuses to install while the account status is not normal, showing an account-exception
		// toast instead.
		if (!SessionStore.isStatusNormal()) {
			ToastUtils.show(getString(R.string.comm_account_exception));
			return;
		}
		int fileNameIndex = apkUrl.lastIndexOf("/");

		String fileName = apkUrl.substring(fileNameIndex);
		if (DeviceStateUtil.hasSdCard()) {
			String filePath = Environment
					.getExternalStorageDirectory() + "/" + fileName;
			apkFile = new File(filePath);
		} else {
			String filePath = this.getFilesDir() + "/" + fileName;
			apkFile = new File(filePath);
			
			// The installer runs as another user: it may read the file, but not write it.
			String[] command = { "chmod", "644", apkFile.getAbsolutePath() };
			Runtime runtime = Runtime.getRuntime();
			try {
				runtime.exec(command);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		LoadingDialogUtil.installApk(LaunchActivity.this, apkFile);

	}

	private void checkVersion() {
		String versionCurrent = LoadingDialogUtil.getPackageVersion(this,
				"com.h5166");
		String[] parameters = new String[] { versionCurrent };
		// A changed version, such as 1.2 stored and 1.3 installed, saves the new name and sets
		// showIntro, so navigateNext opens the introduction once for that version.
		if (!parameters[0].equals(SessionStore.getVersionName())) {
			SessionStore.setVersionName(parameters[0]);
			showIntro = true;
		}
		mixedTasks.checkUpdate(new UpdateCallback(this), parameters);
	}

	final void scheduleNavigateNext() {
		new LaunchDelayThread(this).start();
	}

	final void navigateNext() {
		// Every branch calls finish, so this screen leaves the back stack after navigation; a
		// non-null, non-empty session id goes to Logistics, otherwise to login.
		if (showIntro) {
			Intent intent = new Intent();
			intent.setClass(this, IntroActivity.class);
			startActivity(intent);
			finish();
		} else {
			String jsession = SessionStore.getJsessionId();
			if (jsession != null && !jsession.equals("")) {
				Intent intent = new Intent();
				intent.setClass(this, Logistics.class);
				startActivity(intent);
				finish();
			} else {
				Intent intent = new Intent();
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}

	/**
	 * updateDialog must already hold a dialog; it is dismissed, reconfigured as a non-cancelable
	 * updating view with a transparent background, and shown again before UpdateTask starts.
	 */
	protected void startUpdate() {
		updateDialog.dismiss();
		updateDialog.setCancelable(false);
		updateDialog.setContentView(R.layout.updating_dialog);
		updateDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		updateDialog.show();
		new UpdateTask(this).execute();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.launch);
		mixedTasks = new MixedTasks();
		// A missing network only shows a toast; the version check still runs.
		boolean networkAvailable = DeviceStateUtil.isNetworkAvailable();
		if (!networkAvailable) {
			Toast.makeText(
					this,
					getResources().getString(R.string.alert_app_network_error),
					Toast.LENGTH_SHORT).show();
		}
		// A pending restart request is consumed here: the flag is cleared and the activity closes
		// without checking the version.
		if (!MyApplication.restartRequested) {
			checkVersion();
		} else {
			MyApplication.restartRequested = false;
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (mixedTasks != null) {
			mixedTasks.cancelCheckUpdate();
		}
		super.onDestroy();
	}

	/**
	 * Back closes the launch screen at once and consumes the event.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
