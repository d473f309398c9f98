package com.h5166;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.h5166.sktc.remote.LoginService;
import com.h5166.sktc.support.SessionStore;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against a fresh backend replacement on this machine, with no
 * one logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

	protected BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = BackendServer.start();
		SessionStore.clearSession();
		SessionStore.setAutoLogin(false);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Lets background tasks finish and the main looper run until done holds. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(10);
		}
	}

	/** Registers a user through the app's own register call, which logs in too. */
	protected static void signUp(String phone, String password, String name) throws Exception {
		if (!new LoginService().loginByCode(phone, password, phone, name, "test-device", "1")) {
			throw new AssertionError("sign-up refused: " + SessionStore.getErrorInfo());
		}
	}

	protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen the given one started last, waiting for it. */
	protected static Intent nextScreen(Activity from) throws InterruptedException {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}
}
