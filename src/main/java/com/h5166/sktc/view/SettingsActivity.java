/*
 * Settings screen. onCreate loads the layout, initViews binds the buttons, creates the MixedTasks
 * client and sets both sliders from MyApplication's flags, and setListeners gives each button a
 * listener that holds this activity. The package-private methods carry out the actions: GPS on or
 * off starts or stops UploadLocationService, sound on or off writes the saved preference,
 * clearCache empties the cache folder, the clear methods drop session and user data, and
 * downloadUpdate with onUpdateDownloaded run the update. onDestroy cancels a pending update check.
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
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.util.DeviceStateUtil;
import com.h5166.framework.util.MyApplication;
import com.h5166.framework.util.ToastUtils;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;
import com.h5166.truck.service.UploadLocationService;

import java.io.File;
import java.io.IOException;

/**
 * Settings: location upload and sound switches, cache, sharing by SMS, version check and logout.
 */
public class SettingsActivity extends Activity {

	private Button backButton;
	Button gpsToggleButton;
	Button soundToggleButton;
	private Button clearButton;
	private Button smsButton;
	private Button versionButton;
	private Button logoutButton;
	MixedTasks apiClient;
	String updateUrl;
	/**
	 * downloadUpdate dismisses, refills and shows this same dialog again, so it must be set before
	 * that call.
	 */
	Dialog updateDialog;

	private void initViews() {
		apiClient = new MixedTasks();
		backButton = (Button) findViewById(R.id.btn_back);
		gpsToggleButton = (Button) findViewById(R.id.gps_toggle_btn);
		soundToggleButton = (Button) findViewById(R.id.sound_toggle_btn);
		clearButton = (Button) findViewById(R.id.clear_cache_btn);
		smsButton = (Button) findViewById(R.id.sms_share_btn);
		versionButton = (Button) findViewById(R.id.check_version_btn);
		logoutButton = (Button) findViewById(R.id.logout_btn);
		// The sound choice is kept across starts; both sliders show the current state.
		MyApplication.soundEnabled = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("sound_enabled", MyApplication.soundEnabled);
		gpsToggleButton.setBackgroundResource(MyApplication.gpsEnabled ? R.drawable.slide_btn_selected
				: R.drawable.slide_btn_unselected);
		soundToggleButton.setBackgroundResource(MyApplication.soundEnabled ? R.drawable.slide_btn_selected
				: R.drawable.slide_btn_unselected);
	}

	private void setListeners() {
		backButton.setOnClickListener(new SettingsBackClickListener(this));
		gpsToggleButton.setOnClickListener(new SettingsGpsToggleListener(this));
		soundToggleButton.setOnClickListener(new SettingsSoundToggleListener(this));
		clearButton.setOnClickListener(new SettingsClearClickListener(this));
		smsButton.setOnClickListener(new SettingsSmsClickListener(this));
		versionButton.setOnClickListener(new VersionCheckClickListener(this));
		logoutButton.setOnClickListener(new SettingsLogoutClickListener(this));
	}

	/** The location upload runs while GPS is on. */
	final void turnOnGps() {
		startService(new Intent(this, UploadLocationService.class));
	}

	final void turnOffGps() {
		// Stopping uses an intent for the same service class, so it stops what turnOnGps started.
		stopService(new Intent(this, UploadLocationService.class));
	}

	final void openGpsSettings() {
		// Opens the system location settings screen; nothing here changes until the user acts
		// there.
		startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}

	final void turnOnSound() {
		saveSoundFlag(true);
	}

	final void turnOffSound() {
		saveSoundFlag(false);
	}

	private void saveSoundFlag(boolean enabled) {
		// Only the saved preference is written; MyApplication.soundEnabled takes it up the next
		// time initViews runs. commit writes at once and its result is ignored.
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putBoolean("sound_enabled", enabled).commit();
	}

	/**
	 * Deletes the files in the cache folder, then closes the loading the clear button opened.
	 */
	final void clearCache() {
		// Only the folder's contents are removed; getCacheDir itself stays.
		deleteFiles(getCacheDir());
		LoadingDialogUtil.hideLoading();
		Toast.makeText(this, getResources().getString(R.string.alert_cache_cleared), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Depth-first: a subfolder is emptied by the recursive call before its own delete, since
	 * File.delete removes a folder only when it is empty. A null listing (not a folder, or
	 * unreadable) ends that branch, and failed deletes are not reported.
	 */
	private void deleteFiles(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteFiles(file);
			}
			file.delete();
		}
	}

	/** The session and the saved credentials; the next start shows the login form. */
	final void clearLoginInfo() {
		SessionStore.clearSession();
		SessionStore.setAutoLogin(false);
	}

	/** What belongs to the user who leaves: the auth state and the identity photo. */
	final void clearUserData() {
		SessionStore.setAuthStatus("");
		ConfirmPersonActivity.savedImagePath = null;
	}

	final void downloadUpdate() {
		// Dismissed before its content view changes, then shown again with the updating layout; it
		// is not cancelable, so back does not close it while the download runs.
		updateDialog.dismiss();
		updateDialog.setCancelable(false);
		updateDialog.setContentView(R.layout.updating_dialog);
		updateDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		updateDialog.show();
		new UpdateDownloadTask(this).execute();
	}

	final void onUpdateDownloaded(String apkUrl) {
		File apkFile;
		// For an account whose status is not normal the method stops here with a toast and
		// installs nothing.
		if (!SessionStore.isStatusNormal()) {
			ToastUtils.show(getString(R.string.comm_account_exception));
			return;
		}
		// The name is the part after the last slash: "dl/app.apk" gives "app.apk"; with no slash
		// lastIndexOf is -1, so the whole string is used.
		String fileName = apkUrl.substring(apkUrl.lastIndexOf("/") + 1);
		// External storage is used when an SD card is present, else the app's private files
		// folder.
		if (DeviceStateUtil.hasSdCard()) {
			apkFile = new File(Environment.getExternalStorageDirectory(), fileName);
		} else {
			apkFile = new File(getFilesDir(), fileName);
			// The installer runs as another user and must read the file, but not write it.
			try {
				Runtime.getRuntime().exec(new String[] { "chmod", "644", apkFile.getAbsolutePath() });
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		LoadingDialogUtil.installApk(this, apkFile);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		initViews();
		setListeners();
	}

	@Override
	protected void onDestroy() {
		if (apiClient != null) {
			// A pending update check on apiClient is cancelled as the screen goes away.
			apiClient.cancelCheckUpdate();
		}
		super.onDestroy();
	}

	private Handler handler = new SettingsHandler(this);
}
