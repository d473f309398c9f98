/*
 * Drives the Logistics main menu and the services it starts, reading the results from the test
 * backend. Device positions come from the LocationClient stub, started services are read from the
 * application's shadow and then created by hand, and the start flag in MyApplication decides
 * whether the menu starts the background jobs.
 */
package com.h5166.sktc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.baidu.location.LocationClient;
import com.h5166.BackendTestCase;
import com.h5166.R;
import com.h5166.framework.util.MyApplication;
import com.h5166.sktc.push.NotificationService;
import com.h5166.truck.service.UploadLocationService;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The main menu after login and the background jobs it starts: location upload and push.
 */
public class MainMenuJobsTest extends BackendTestCase {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Records every startService and startActivity of the application, read in order by the tests.
	 */
	private final ShadowApplication started = shadowOf(app);

	@Test
	public void menuShowsTheUserCountAndCityOnceAndTwoBacksLeave() throws Exception {
		// The stub reports this position, city and address to the app.
		LocationClient.setDevicePosition(30.274, 120.155, "杭州市", "浙江省杭州市西湖区");
		signUp("13900000011", "pw11", "甲");
		signUp("13900000012", "pw12", "乙");
		// A controller is kept so the menu can be paused and resumed later.
		ActivityController<Logistics> controller = Robolectric.buildActivity(Logistics.class).setup();
		Logistics menu = controller.get();
		TextView users = menu.findViewById(R.id.user_txt);
		TextView city = menu.findViewById(R.id.location_txt);
		// Two users signed up give a count of "2"; the city comes from the device position.
		waitFor(() -> users.getText().toString().equals("2") && city.getText().toString().equals("杭州市"));
		assertEquals(View.VISIBLE, city.getVisibility());

		// The location client reported once and stopped: a later resume asks no more.
		LocationClient.setDevicePosition(32.06, 118.79, "南京市", "江苏省南京市");
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("杭州市", city.getText().toString());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first Back only keeps the menu open; the second finishes it.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(menu.isFinishing());
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void afterLoginTheLocationReachesTheBackendOnce() throws Exception {
		// Without this flag, which is reset in each startServer, the menu starts no background
		// jobs.
		MyApplication.needStartUploadService = true;
		LocationClient.setDevicePosition(30.274, 120.155, "杭州市", "浙江省杭州市西湖区");
		signUp("13900000021", "pw21", "丙");
		// Drops the services started so far, so the menu's are the first ones read.
		started.clearStartedServices();
		open(Logistics.class, null);
		Intent upload = started.getNextStartedService();
		assertEquals(UploadLocationService.class.getName(), upload.getComponent().getClassName());
		// Robolectric does not run started services itself; creating it here sends the upload.
		Robolectric.buildService(UploadLocationService.class, upload).create();
		waitFor(() -> !server.track("13900000021").isEmpty());
		JSONObject point = server.track("13900000021").get(0);
		assertEquals(30.274, point.getDouble("lat"), 1e-9);
		assertEquals(120.155, point.getDouble("lng"), 1e-9);
		// The backend's track keeps the uploaded lat, lng and address text unchanged.
		assertEquals("浙江省杭州市西湖区", point.getString("position"));

		// Menu and unlock receiver share the start flag: neither starts the jobs again.
		started.clearStartedServices();
		open(Logistics.class, null);
		// The unlock broadcast goes through its receiver on the main looper, which is idled next.
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(started.getNextStartedService());
	}

	@Test
	public void pushBindsAndBindsAgainWhenTheNetworkComesBack() throws Exception {
		MyApplication.needStartUploadService = true;
		signUp("13900000031", "pw31", "丁");
		started.clearStartedServices();
		open(Logistics.class, null);
		waitFor(() -> server.pushBinding("13900000031") != null);
		// The first push user id the backend got for this phone, kept to spot a rebind.
		String firstUser = server.pushBinding("13900000031")[0];
		assertTrue(firstUser.startsWith("stub-user-"));
		// The app keeps "ok" under bind_flag in its default preferences once bound.
		assertEquals("ok", PreferenceManager.getDefaultSharedPreferences(app).getString("bind_flag", ""));

		// The upload service comes first and is skipped; the push service is second.
		started.getNextStartedService();
		Intent push = started.getNextStartedService();
		assertEquals(NotificationService.class.getName(), push.getComponent().getClassName());
		Robolectric.buildService(NotificationService.class, push).create();
		// A connected WiFi network plus the connectivity broadcast stand for the network coming
		// back.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// A rebind sends a new user id, so the stored first element changes.
		waitFor(() -> !server.pushBinding("13900000031")[0].equals(firstUser));
	}

	@Test
	public void notificationClickOpensTheCargoOfItsPlaceAndBackGoesHome() throws Exception {
		signUp("13900000041", "pw41", "戊");
		// Two offers: only the first starts in 杭州市, the place the notification names.
		publishCargo("杭州货", "浙江省杭州市西湖区", "江苏省南京市");
		publishCargo("苏州货", "江苏省苏州市", "浙江省杭州市");
		app.sendBroadcast(new Intent(FrontiaPushMessageReceiver.ACTION_NOTIFICATION_CLICKED)
				.setPackage(app.getPackageName())
				.putExtra(FrontiaPushMessageReceiver.EXTRA_TITLE, "新货源")
				.putExtra(FrontiaPushMessageReceiver.EXTRA_DESCRIPTION, "新货源 浙江省 杭州市"));
		// The click receiver runs on the main looper; the activity it starts is then read from the
		// shadow.
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = started.getNextStartedActivity();
		assertEquals(QueryCargoActivity.class.getName(), opened.getComponent().getClassName());

		QueryCargoActivity search = open(QueryCargoActivity.class, opened);
		waitFor(BackendTestCase::loaded);
		assertEquals("浙江省", search.startProvinceBtn.getText().toString());
		assertEquals("杭州市", search.startCityBtn.getText().toString());
		// The search's first query parameter is the province and city, each followed by a
		// semicolon.
		assertEquals("浙江省;杭州市;", search.queryParams[0]);
		assertEquals(List.of("详情：杭州货"), texts((ListView) search.findViewById(R.id.query_cargo_list_view), R.id.cargo_detail));

		// Opened from a notification, Back goes to the main menu.
		search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Logistics.class.getName(), nextScreen(search).getComponent().getClassName());
		assertTrue(search.isFinishing());
	}
}
