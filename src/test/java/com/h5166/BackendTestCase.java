package com.h5166;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.h5166.sktc.remote.LoginService;
import com.h5166.sktc.remote.ResultService;
import com.h5166.sktc.remote.VehicleService;
import com.h5166.sktc.support.SessionStore;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

	/**
	 * Registers a vehicle of the logged-in user for confirmation (type: dictionary id) and places it
	 * by a location upload from its phone, both through the app's own remote calls.
	 */
	protected static void locatedVehicle(String plate, String type, String phone, double lat, double lng,
			String position) throws Exception {
		if (!new VehicleService().registerCar(plate, "", type, "9.6米", "10吨", "", phone, "2", "", "", "")) {
			throw new AssertionError("vehicle refused: " + plate);
		}
		JSONObject point = new JSONObject().put("time", System.currentTimeMillis()).put("lng", lng)
				.put("lat", lat).put("spd", 0).put("head", 0).put("position", position);
		new ResultService().checkSuccess(new JSONObject().put("vehiclePhone", phone)
				.put("locations", new JSONArray().put(point)).toString());
	}

	protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks a picker button and picks the named entry of the list dialog it opens. */
	protected static void pickFrom(Activity screen, int button, String name) throws InterruptedException {
		screen.findViewById(button).performClick();
		final ListView[] list = new ListView[1];
		final int[] at = new int[1];
		waitFor(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			list[0] = dialog == null || !dialog.isShowing() ? null : dialog instanceof AlertDialog
					? ((AlertDialog) dialog).getListView() : (ListView) dialog.findViewById(R.id.picker_list);
			for (at[0] = 0; list[0] != null && at[0] < list[0].getAdapter().getCount(); at[0]++) {
				if (name.equals(String.valueOf(list[0].getAdapter().getItem(at[0])))) {
					return true;
				}
			}
			return false;
		});
		list[0].performItemClick(list[0].getAdapter().getView(at[0], null, list[0]), at[0], at[0]);
	}

	/** The screen the given one started last, waiting for it. */
	protected static Intent nextScreen(Activity from) throws InterruptedException {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}
}
