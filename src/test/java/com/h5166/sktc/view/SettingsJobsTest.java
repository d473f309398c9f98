/*
 * Drives the settings, password and update screens by clicks, as a user would, against the test
 * backend in `server`, and checks both what the screens show and what the server holds afterwards.
 * A screen is reached the way a user reaches it: a button is clicked and the Intent that
 * `nextScreen` returns is handed to `open`. A dialog is found by waiting until `alert()` shows the
 * expected message and then taking ShadowDialog's latest dialog. Work that ends later than the
 * click is awaited with `waitFor`, not asserted at once.
 */
package com.h5166.sktc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.h5166.BackendTestCase;
import com.h5166.R;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.util.MyApplication;
import com.h5166.sktc.Constants;
import com.h5166.sktc.remote.UserAccountService;
import com.h5166.sktc.support.SessionStore;
import com.h5166.truck.service.UploadLocationService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the settings screen, the password change and the update, as a user goes. */
public class SettingsJobsTest extends BackendTestCase {

	@Before
	public void freeSpace() {
		// The host's file system reports no free space until told, and the download checks it.
		ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100000, 100000, 100000);
	}

	@Test
	public void togglesAreKeptAndCacheAndSmsWork() throws Exception {
		// Both the static flag and the stored preferences are reset, so the GPS toggle starts off
		// whatever an earlier test left behind.
		MyApplication.gpsEnabled = false;
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
		SettingsActivity settings = openSettings();
		// With the GPS provider reported off, switching tracking on must also ask the user to open
		// the system location settings.
		shadowOf((LocationManager) settings.getSystemService(Activity.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		settings.findViewById(R.id.gps_toggle_btn).performClick();
		// Switching on starts UploadLocationService and shows the open-GPS alert. OK on that alert
		// leads to the system location screen and closes the dialog.
		assertEquals(UploadLocationService.class.getName(),
				shadowOf(settings).getNextStartedService().getComponent().getClassName());
		assertEquals(settings.getString(R.string.alert_open_gps), alert());
		Dialog gps = ShadowDialog.getLatestDialog();
		gps.findViewById(R.id.ok_btn).performClick();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextScreen(settings).getAction());
		assertFalse(gps.isShowing());
		// The sound toggle is clicked once and the screen is finished, so the next opening must
		// read both choices back from storage.
		settings.findViewById(R.id.sound_toggle_btn).performClick();
		settings.finish();

		MyApplication.soundEnabled = true; // a new start: the sound choice comes from the preferences
		SettingsActivity again = openSettings();
		// GPS stays selected and sound shows unselected even though the static flag was just set
		// to true. That holds only if the screen takes the stored choice over the flag.
		assertSlider(again, R.id.gps_toggle_btn, R.drawable.slide_btn_selected);
		assertSlider(again, R.id.sound_toggle_btn, R.drawable.slide_btn_unselected);

		// A file made in the cache directory must be gone after Clear cache, with the latest
		// dialog closed and the cleared toast shown.
		File cached = new File(again.getCacheDir(), "tile.png");
		assertTrue(cached.createNewFile());
		again.findViewById(R.id.clear_cache_btn).performClick();
		assertFalse(cached.exists());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(again.getString(R.string.alert_cache_cleared), ShadowToast.getTextOfLatestToast());

		again.findViewById(R.id.sms_share_btn).performClick();
		Intent sms = nextScreen(again);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals(again.getString(R.string.settings_sms_text), sms.getStringExtra("sms_body"));
	}

	@Test
	public void changePasswordRefusesAWrongOldPasswordThenChangesIt() throws Exception {
		// A fresh account gives the server a known old password for both the refused change and
		// the accepted one.
		signUp("13800000011", "secret1", "张三");
		PersonInfoActivity info = open(PersonInfoActivity.class, null);
		info.findViewById(R.id.modify_passwords_btn).performClick();
		ModifyPasswordsActivity screen = open(ModifyPasswordsActivity.class, nextScreen(info));

		// A wrong old password gives the fail dialog. OK on it only closes the dialog and leaves
		// the screen open for another try.
		submit(screen, "wrong-pw", "secret2", "secret2");
		Dialog failed = waitForDialog(screen, R.string.hhtx_common_modify_passwords_fail);
		failed.findViewById(R.id.ok_btn).performClick();
		assertFalse(screen.isFinishing());

		// The same screen is used again: with the right old password, OK on the success dialog
		// finishes it.
		submit(screen, "secret1", "secret2", "secret2");
		waitForDialog(screen, R.string.hhtx_common_modify_passwords_success).findViewById(R.id.ok_btn).performClick();
		assertTrue(screen.isFinishing());

		// The change is checked on the server itself. The new password must log in, and the old
		// one must throw ServerException.
		UserAccountService accounts = new UserAccountService();
		assertTrue(accounts.loginWithPassword("13800000011", "secret2", "dev"));
		try {
			accounts.loginWithPassword("13800000011", "secret1", "dev");
			fail("the old password still logs in");
		} catch (ServerException expected) {
		}
	}

	@Test
	public void passwordRulesEachShowTheirMessage() throws Exception {
		ModifyPasswordsActivity screen = open(ModifyPasswordsActivity.class, null);
		// Each row holds the old password, the new one and the repeat, and is paired by index with
		// the message it must raise. For example, the fourth row, whose new password repeats the
		// old one, must show alert_new_equel_old, and the fifth, with a and b,
		// alert_passwords_no_match.
		String[][] cases = { { "", "a", "a" }, { "secret1", "", "a" }, { "secret1", "a", "" },
				{ "secret1", "secret1", "secret1" }, { "secret1", "a", "b" } };
		int[] messages = { R.string.alert_no_passwords, R.string.alert_no_passwords, R.string.alert_no_repasswords,
				R.string.alert_new_equel_old, R.string.alert_passwords_no_match };
		for (int i = 0; i < cases.length; i++) {
			submit(screen, cases[i][0], cases[i][1], cases[i][2]);
			assertEquals(screen.getString(messages[i]), alert());
		}
	}

	@Test
	public void logoutEndsTheSessionAndGoesToTheLoginScreen() throws Exception {
		signUp("13800000013", "secret1", "王五");
		// The session key is kept so it can be presented again after logout. Auth status 3 gives
		// the stored status a value that logout must clear.
		String sessionKey = SessionStore.getJsessionId();
		SessionStore.setAuthStatus("3");
		SettingsActivity settings = openSettings();
		settings.findViewById(R.id.logout_btn).performClick();
		waitForDialog(settings, R.string.alert_app_logout).findViewById(R.id.ok_btn).performClick();

		assertEquals(LoginActivity.class.getName(), nextScreen(settings).getComponent().getClassName());
		assertTrue(settings.isFinishing());
		assertEquals("", SessionStore.getJsessionId());
		assertEquals("", SessionStore.getAuthStatus());
		assertFalse(SessionStore.isAutoLogin());
		// Putting the old key back and calling the server shows the session ended on the server
		// too, not only in the app: the profile call must fail with SESSION_EXPIRED_CODE.
		SessionStore.setJsessionId(sessionKey);
		try {
			new UserAccountService().fetchUserProfile("1");
			fail("the ended session was served");
		} catch (ServerException e) {
			assertEquals(Constants.SESSION_EXPIRED_CODE, e.getCode());
		}
	}

	@Test
	public void launchOffersTheUpdateCancelGoesOnAndOkInstallsTheDownload() throws Exception {
		// Serving 2.0 against a stored 1.0 makes the launch screen offer an update whose text
		// names 2.0.
		server.setServedVersion("2.0");
		SessionStore.setVersionName("1.0");
		LaunchActivity launch = open(LaunchActivity.class, null);
		waitFor(() -> launch.updateDialog != null && launch.updateDialog.isShowing());
		assertTrue(text(launch.updateDialog.getWindow().getDecorView(), R.id.alert_content).contains("2.0"));
		// Cancel does not block the start: launch still goes on to LoginActivity.
		launch.updateDialog.findViewById(R.id.cancel_btn).performClick();
		assertEquals(LoginActivity.class.getName(), nextScreen(launch).getComponent().getClassName());

		LaunchActivity again = open(LaunchActivity.class, null);
		waitFor(() -> again.updateDialog != null && again.updateDialog.isShowing());
		// A package file named for the offered version is made empty and owner-only in the files
		// directory, so the later wait can tell when the app has changed its mode.
		File apk = new File(again.getFilesDir(), "app-2.0.apk");
		Files.write(apk.toPath(), new byte[0]);
		Files.setPosixFilePermissions(apk.toPath(), PosixFilePermissions.fromString("rw-------"));
		again.updateDialog.findViewById(R.id.ok_btn).performClick();
		assertInstallsVersion(nextScreen(again), "2.0");
		// The installer, another user, may read the file; no other app may write it.
		waitFor(() -> !permissions(apk).equals("rw-------"));
		// Waiting for any change first and only then checking for exactly rw-r--r-- keeps the
		// check from failing just because the change comes late.
		assertEquals("rw-r--r--", permissions(apk));

		// The offered package is gone by the time OK is clicked: no installer, the start goes on.
		LaunchActivity third = open(LaunchActivity.class, null);
		waitFor(() -> third.updateDialog != null && third.updateDialog.isShowing());
		// The switch comes only after the 2.0 dialog is showing, so the dialog still offers 2.0
		// when the server no longer does; the user then sees the network-error toast.
		server.setServedVersion("2.1");
		third.updateDialog.findViewById(R.id.ok_btn).performClick();
		assertEquals(LoginActivity.class.getName(), nextScreen(third).getComponent().getClassName());
		assertEquals(third.getString(R.string.alert_app_network_error), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Gives a file's mode as text such as rw-r--r--. Any failure becomes an AssertionError, so
	 * callers, the waitFor lambdas included, need not handle IOException.
	 */
	private static String permissions(File file) {
		try {
			return PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath()));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void versionCheckSaysUpToDateOrDownloadsTheNewVersion() throws Exception {
		// The first check must report up to date, so the served version must not be newer than the
		// app's when the test begins. Serving 2.1 then opens the update dialog, whose OK must lead
		// to the installer for 2.1.
		SettingsActivity settings = openSettings();
		settings.findViewById(R.id.check_version_btn).performClick();
		waitForDialog(settings, R.string.alert_app_version_ok).findViewById(R.id.ok_btn).performClick();

		server.setServedVersion("2.1");
		settings.findViewById(R.id.check_version_btn).performClick();
		waitFor(() -> settings.updateDialog != null && settings.updateDialog.isShowing());
		settings.updateDialog.findViewById(R.id.ok_btn).performClick();
		assertInstallsVersion(nextScreen(settings), "2.1");
	}

	/** The settings screen, opened from the main menu's settings button. */
	private static SettingsActivity openSettings() throws InterruptedException {
		// The main menu is opened, its settings button clicked, and SettingsActivity started from
		// the Intent that click produced.
		Logistics home = open(Logistics.class, null);
		home.findViewById(R.id.settings_btn).performClick();
		return open(SettingsActivity.class, nextScreen(home));
	}

	/**
	 * All three fields are typed before every submit, so one screen can be reused case after case.
	 */
	private static void submit(ModifyPasswordsActivity screen, String old, String password, String again) {
		type(screen, R.id.origin_edit, old);
		type(screen, R.id.new_edit, password);
		type(screen, R.id.reconfirm_edit, again);
		screen.findViewById(R.id.submit_button).performClick();
	}

	/**
	 * Waits on the message text rather than on a dialog object, then returns the latest dialog as
	 * the one showing that message.
	 */
	private static Dialog waitForDialog(Activity screen, int message) throws InterruptedException {
		String expected = screen.getString(message);
		waitFor(() -> expected.equals(alert()));
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Drawables loaded from one resource share a ConstantState even though the Drawable objects
	 * differ. Comparing states therefore tells which slider image the button has as its
	 * background.
	 */
	private static void assertSlider(Activity screen, int button, int drawable) {
		assertEquals(screen.getDrawable(drawable).getConstantState(),
				screen.findViewById(button).getBackground().getConstantState());
	}
}
