/*
 * Drives LoginActivity and the screens it opens against the test backend, checking both what they
 * show and what the backend then accepts. Tests sign their user up through the app's own call and
 * then clear the session, so only the screen under test can log in; later checks log in through
 * UserAccountService directly to see what the server holds. Screens reached are read from the
 * intents each screen starts.
 */
package com.h5166.sktc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.h5166.BackendTestCase;
import com.h5166.R;
import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.remote.UserAccountService;
import com.h5166.sktc.support.SessionStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account jobs from the login screen: log in, stay logged in, enter without logging in and the
 * login-failed screen, register, reset a forgotten password, and log in again when the session has
 * ended.
 */
public class AccountJobsTest extends BackendTestCase {

	/**
	 * The class name an intent targets, compared with getName of the expected activity.
	 */
	private static String screenOf(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** The message of the login screen's last AlertDialog. */
	private static String loginAlert() {
		// String.valueOf turns a null message into "null", so waitFor's comparisons just fail and
		// retry.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/**
	 * Opens the login screen with no intent and fills both fields; callers click login themselves.
	 */
	private static LoginActivity loginScreen(String account, String password) {
		LoginActivity login = open(LoginActivity.class, null);
		type(login, R.id.edt_login_account, account);
		type(login, R.id.edt_login_password, password);
		return login;
	}

	@Test
	public void logInChecksTheFieldsRefusesAWrongPasswordThenEntersWithTheRightOne() throws Exception {
		signUp("13900000011", "secret1", "张三");
		SessionStore.clearSession();
		LoginActivity login = loginScreen("", "");
		// Field checks come in order: an empty account first, then an empty password, then one of
		// only five characters.
		click(login, R.id.login_btn_login);
		assertEquals(login.getString(R.string.login_account_not_null), loginAlert());
		type(login, R.id.edt_login_account, "13900000011");
		click(login, R.id.login_btn_login);
		assertEquals(login.getString(R.string.login_password_not_null), loginAlert());
		type(login, R.id.edt_login_password, "12345");
		click(login, R.id.login_btn_login);
		assertEquals(login.getString(R.string.login_password_at_least), loginAlert());

		type(login, R.id.edt_login_password, "wrong12");
		// This one reaches the backend, so the refusal alert arrives later and is waited for; the
		// form stays up and no session id is kept.
		click(login, R.id.login_btn_login);
		String wrong = login.getString(R.string.login_account_or_password_wrong);
		waitFor(() -> wrong.equals(loginAlert()));
		assertEquals(View.VISIBLE, login.findViewById(R.id.layout_login_form).getVisibility());
		assertEquals("", SessionStore.getJsessionId());

		type(login, R.id.edt_login_password, "secret1");
		click(login, R.id.login_btn_login);
		// nextScreen waits until the background login has finished and started the main menu.
		assertEquals(Logistics.class.getName(), screenOf(nextScreen(login)));
		assertEquals("张三", SessionStore.getRealName());
		assertFalse(SessionStore.getJsessionId().isEmpty());
	}

	@Test
	public void theTickedBoxLogsInByItselfAtTheNextStartOnlineAndOffline() throws Exception {
		signUp("13900000012", "secret1", "李四");
		SessionStore.clearSession();
		LoginActivity login = loginScreen("13900000012", "secret1");
		// Ticking the box before logging in is what lets later starts log in alone.
		click(login, R.id.login_check_auto);
		click(login, R.id.login_btn_login);
		assertEquals(Logistics.class.getName(), screenOf(nextScreen(login)));
		String firstSession = SessionStore.getJsessionId();

		// A fresh login screen fills the saved account, shows the box ticked and logs in with no
		// click, under a new session id.
		LoginActivity online = open(LoginActivity.class, null);
		assertEquals("13900000012", text(online, R.id.edt_login_account));
		assertTrue(((CheckBox) online.findViewById(R.id.login_check_auto)).isChecked());
		assertEquals(Logistics.class.getName(), screenOf(nextScreen(online)));
		assertNotEquals(firstSession, SessionStore.getJsessionId());

		// No network and no server: the user kept from the online login lets it in.
		server.stop();
		// The shadow of this manager reports no active network once it is handed null.
		ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(net).setActiveNetworkInfo(null);
		LoginActivity offline = open(LoginActivity.class, null);
		assertEquals(Logistics.class.getName(), screenOf(nextScreen(offline)));
	}

	@Test
	public void enterWithoutLoggingInAndTheLoginFailedScreen() throws Exception {
		LoginActivity login = open(LoginActivity.class, null);
		// Entering without logging in needs no backend; the server is stopped only after it.
		click(login, R.id.enter_btn_login);
		assertEquals(Logistics.class.getName(), screenOf(nextScreen(login)));

		server.stop();
		login = loginScreen("13900000013", "secret1");
		// With the backend down, the login leads to LoginFailActivity rather than to an alert.
		click(login, R.id.login_btn_login);
		Intent failed = nextScreen(login);
		assertEquals(LoginFailActivity.class.getName(), screenOf(failed));
		// The fail screen is opened with the very intent the login screen sent.
		LoginFailActivity failScreen = open(LoginFailActivity.class, failed);
		click(failScreen, R.id.loginfail_btn_call);
		Intent call = nextScreen(failScreen);
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:4001234567", call.getDataString());
		// The relogin button returns to the login screen.
		click(failScreen, R.id.loginfail_btn_relogin);
		assertEquals(LoginActivity.class.getName(), screenOf(nextScreen(failScreen)));
	}

	@Test
	public void registerWithRoleAndAgreementCreatesTheUserAndLogsIn() throws Exception {
		LoginActivity login = open(LoginActivity.class, null);
		click(login, R.id.register_btn);
		Register register = open(Register.class, nextScreen(login));
		// Register shows a role dialog as it opens; picking role_m_txt and confirming closes it.
		Dialog roles = ShadowDialog.getLatestDialog();
		roles.findViewById(R.id.role_m_txt).performClick();
		roles.findViewById(R.id.ok_btn).performClick();
		assertFalse(roles.isShowing());
		type(register, R.id.name_edit, "周八");
		type(register, R.id.phone_edit, "13900000014");
		type(register, R.id.code_edit, "1234");
		type(register, R.id.password_edit, "secret1");
		// The agreement link opens ProtocolActivity on the bundled asset page; ticking the box is
		// a separate click.
		click(register, R.id.protocol_txt);
		ProtocolActivity protocol = open(ProtocolActivity.class, nextScreen(register));
		assertEquals("file:///android_asset/service_protocol.html",
				shadowOf((WebView) protocol.findViewById(R.id.protocol_content)).getLastLoadedUrl());
		click(register, R.id.protocol_checkbox);
		click(register, R.id.submit_button);
		String registered = register.getString(R.string.hhtx_common_register_success);
		waitFor(() -> registered.equals(alert()));
		// Confirming the success alert leads on to the main menu.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		assertEquals(Logistics.class.getName(), screenOf(nextScreen(register)));

		// The server got login name, password, mobile and name each in its place.
		SessionStore.clearSession();
		assertTrue(new UserAccountService().loginWithPassword("13900000014", "secret1", "device"));
		assertEquals("13900000014", SessionStore.getAccount());
		assertEquals("13900000014", SessionStore.getMobile());
		assertEquals("周八", SessionStore.getRealName());
	}

	@Test
	public void resetAForgottenPasswordThenOnlyTheNewOneLogsIn() throws Exception {
		signUp("13900000015", "oldpass1", "吴九");
		SessionStore.clearSession();
		LoginActivity login = open(LoginActivity.class, null);
		click(login, R.id.forgot_passwords);
		ResetPasswordsActivity reset = open(ResetPasswordsActivity.class, nextScreen(login));
		type(reset, R.id.phone_edit, "13900000015");
		type(reset, R.id.code_edit, "1234");
		type(reset, R.id.new_edit, "newpass1");
		type(reset, R.id.reconfirm_edit, "newpass1");
		click(reset, R.id.submit_button);
		String done = reset.getString(R.string.hhtx_common_reset_passwords_success);
		waitFor(() -> done.equals(alert()));
		// Confirming this alert returns to the login screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
		assertEquals(LoginActivity.class.getName(), screenOf(nextScreen(reset)));

		// The old password must now be refused with a ServerException; the empty catch is the
		// passing path.
		try {
			new UserAccountService().loginWithPassword("13900000015", "oldpass1", "device");
			fail("the old password still logs in");
		} catch (ServerException refused) {
		}
		assertTrue(new UserAccountService().loginWithPassword("13900000015", "newpass1", "device"));
	}

	@Test
	public void aCallWithAnEndedSessionLogsInAgainAndShowsItsData() throws Exception {
		signUp("13900000016", "secret1", "郑十");
		// Taken before logout so the final check can tell that the screen's calls ran under a new
		// session.
		String ended = SessionStore.getJsessionId();
		new UserAccountService().logout();
		PersonInfoActivity info = open(PersonInfoActivity.class, null);
		// name_edit shows the login name, here the phone, and realname_edit the name given at
		// sign-up.
		waitFor(() -> "13900000016".equals(text(info, R.id.name_edit)));
		assertEquals("郑十", text(info, R.id.realname_edit));
		assertNotEquals(ended, SessionStore.getJsessionId());
	}
}
