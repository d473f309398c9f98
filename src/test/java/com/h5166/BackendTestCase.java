/*
 * Base class of the app's Robolectric tests: each test gets its own BackendServer, started before
 * it and stopped after it. Static helpers drive the app as a user or its own remote calls would:
 * seeding users, vehicles and offers through the app's services, opening screens, typing, clicking
 * and picking, then reading back texts, dialogs and list rows. Anything that waits on background
 * work goes through waitFor, which also runs the main looper so posted results reach the views.
 */
package com.h5166;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.h5166.framework.util.MyApplication;
import com.h5166.sktc.remote.RegistrationService;
import com.h5166.sktc.remote.CargoPublishService;
import com.h5166.sktc.remote.LocationReportService;
import com.h5166.sktc.remote.VehiclePublishService;
import com.h5166.sktc.remote.VehicleService;
import com.h5166.sktc.support.SessionStore;

import backend.BackendServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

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
 * one logged in. The session preferences (bound to the first test's application) and the app's
 * static flags outlive a test, so each test starts them afresh: no place from a notification, the
 * device at its default position, and the background jobs (upload, push) not started by the main
 * menu unless a test asks for them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

	/**
	 * Replaced in every startServer; tests stop it mid-test to cut the backend off, or read what
	 * it stored.
	 */
	protected BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = BackendServer.start();
		SessionStore.clearSession();
		SessionStore.setAutoLogin(false);
		SessionStore.setProvince("");
		SessionStore.setCity("");
		MyApplication.fromNotification = false;
		MyApplication.tabHost = null;
		MyApplication.gpsEnabled = true;
		MyApplication.soundEnabled = true;
		MyApplication.needStartUploadService = false;
		LocationClient.resetDevice();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Lets background tasks finish and the main looper run until done holds. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		// A ten-second deadline; each round idles the main looper first so results posted from
		// worker threads reach the views, then checks done, and sleeps 10 ms so those threads can
		// progress.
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
		// The phone serves as both login name and mobile; a refusal puts SessionStore.getErrorInfo
		// in the failure.
		if (!new RegistrationService().registerAndLogin(phone, password, phone, name, "test-device", "1")) {
			throw new AssertionError("sign-up refused: " + SessionStore.getErrorInfo());
		}
	}

	/**
	 * Registers a vehicle of the logged-in user for confirmation (type: dictionary id) and places it
	 * by a location upload from its phone, both through the app's own remote calls.
	 */
	protected static void locatedVehicle(String plate, String type, String phone, double lat, double lng,
			String position) throws Exception {
		// Length and weight are fixed, so rows of these vehicles show 9.6米 and 10吨.
		if (!new VehicleService().registerCar(plate, "", type, "9.6米", "10吨", "", phone, "2", "", "", "")) {
			throw new AssertionError("vehicle refused: " + plate);
		}
		// A single point stamped now, with speed and heading 0, whose position text the backend
		// keeps with the coordinates.
		JSONObject point = new JSONObject().put("time", System.currentTimeMillis()).put("lng", lng)
				.put("lat", lat).put("spd", 0).put("head", 0).put("position", position);
		new LocationReportService().uploadLocation(new JSONObject().put("vehiclePhone", phone)
				.put("locations", new JSONArray().put(point)).toString());
	}

	/** Publishes a cargo offer of the logged-in user, valid 3 days, with the user's mobile. */
	protected static void publishCargo(String desc, String start, String end) throws Exception {
		assertTrue(new CargoPublishService().submitPublish(SessionStore.getUserId(), desc, start, end, "3",
				SessionStore.getMobile() + ",,"));
	}

	/** Publishes a vehicle offer of the logged-in user (days "99999": same city), with the user's mobile. */
	protected static void publishVehicle(String desc, String start, String end, String days) throws Exception {
		assertTrue(new VehiclePublishService().publishVehicle(SessionStore.getUserId(), desc, start, end, days,
				SessionStore.getMobile() + ",,", "", "9.6米", "厢式车", "10吨", ""));
	}

	protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup runs the screen through create, start and resume, so it is visible and its
		// start-up work is queued.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks a picker button and picks the named entry of the list dialog it opens. */
	protected static void pickFrom(Activity screen, int button, String name) throws InterruptedException {
		screen.findViewById(button).performClick();
		// One-element arrays carry the found list and index out of the lambda, whose captured
		// locals must be effectively final.
		final ListView[] list = new ListView[1];
		final int[] at = new int[1];
		waitFor(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			// An AlertDialog gives its own list, any other dialog its R.id.picker_list; no dialog
			// or a closed one gives null and another round.
			list[0] = dialog == null || !dialog.isShowing() ? null : dialog instanceof AlertDialog
					? ((AlertDialog) dialog).getListView() : (ListView) dialog.findViewById(R.id.picker_list);
			// Entries match by String.valueOf, so an item's toString must equal name; returning on
			// a match leaves at[0] on that index, as the increment never runs.
			for (at[0] = 0; list[0] != null && at[0] < list[0].getAdapter().getCount(); at[0]++) {
				if (name.equals(String.valueOf(list[0].getAdapter().getItem(at[0])))) {
					return true;
				}
			}
			return false;
		});
		// The item click uses the row's position as its id too.
		list[0].performItemClick(list[0].getAdapter().getView(at[0], null, list[0]), at[0], at[0]);
	}

	/** The screen the given one started last, waiting for it. */
	protected static Intent nextScreen(Activity from) throws InterruptedException {
		final Intent[] next = new Intent[1];
		// getNextStartedActivity takes the intent it returns off the queue, so successive calls
		// give successive starts.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/** No loading dialog is up. */
	protected static boolean loaded() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// True with no dialog at all, or when the latest one is some other dialog or a
		// ProgressDialog already dismissed.
		return !(dialog instanceof ProgressDialog && dialog.isShowing());
	}

	/** The message of the alert dialog (input_alert_dialog) showing last, or null. */
	protected static String alert() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Null when no dialog shows or the showing one has no alert_content view.
		TextView content = dialog == null || !dialog.isShowing() ? null
				: (TextView) dialog.findViewById(R.id.alert_content);
		return content == null ? null : content.getText().toString();
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	protected static void type(Activity screen, int field, String text) {
		((TextView) screen.findViewById(field)).setText(text);
	}

	protected static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	protected static void click(View parent, int id) {
		parent.findViewById(id).performClick();
	}

	protected static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The text of view id in every row the list shows (its footer left out). */
	protected static List<String> texts(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		// Footer rows are left out of the count; a list with no adapter gives an empty list.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			texts.add(text(row(list, i), id));
		}
		return texts;
	}

	/** A plain picture of the given size, as a camera or gallery would give. */
	protected static Bitmap image(int width, int height) {
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		image.eraseColor(0xff3366cc);
		return image;
	}

	/** Saves image as a PNG file, as a gallery holds it, and gives its address. */
	protected static Uri png(Bitmap image, File file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 100 is ignored for PNG, which is lossless.
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	/** The installer is opened on the file downloaded from the backend: the package of version. */
	protected static void assertInstallsVersion(Intent install, String version) throws Exception {
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The data path is read as a local file; the package must hold version.txt as its first
		// entry, whose UTF-8 text equals version.
		try (ZipInputStream apk = new ZipInputStream(new FileInputStream(new File(install.getData().getPath())))) {
			assertEquals("version.txt", apk.getNextEntry().getName());
			assertEquals(version, new String(apk.readAllBytes(), "UTF-8"));
		}
	}
}
