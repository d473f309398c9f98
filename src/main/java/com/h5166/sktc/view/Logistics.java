/*
 * Runs the main menu after login: onCreate binds the menu tiles and the settings button to
 * listener classes, each given this activity. Every onResume may start a Baidu LocationClient,
 * starts the location upload service and push work once per MyApplication flag when a session
 * exists, and requests the online counts through DictionaryTasks with a LogisticsCallback.
 * Package-visible fields such as the count texts, locationText and locationClient are state shared
 * with those listener and callback classes. Back must be pressed twice within three seconds to
 * leave.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.h5166.R;
import com.h5166.framework.util.MyApplication;
import com.h5166.framework.util.RiseNumberTextView;
import com.h5166.sktc.push.NotificationService;
import com.h5166.sktc.service.DictionaryTasks;
import com.h5166.truck.service.UploadLocationService;
import com.h5166.sktc.support.AppConfig;
import com.h5166.sktc.support.SessionStore;

import java.util.Calendar;

public class Logistics extends Activity {

	private RelativeLayout queryCargoLayout;
	private RelativeLayout queryCarsLayout;
	private RelativeLayout publishCargoLayout;
	private RelativeLayout publishCarsLayout;
	/**
	 * Public and static, so other classes can read or change this default city name.
	 */
	public static String defaultCity = "北京市";
	private RelativeLayout queryOrdersLayout;
	private RelativeLayout personInfoLayout;
	private RelativeLayout carsListLayout;
	private RelativeLayout carsMapLayout;
	RiseNumberTextView carCountText;
	RiseNumberTextView userCountText;
	private Button settingsButton;
	private DictionaryTasks dictionaryTasks;
	TextView locationText;
	private final int stateZero = 1;
	private final int exitIntervalMs = 3000;
	private boolean backPressedOnce = false;
	private long lastBackPressTime = 0;
	private static int initialState = 0;
	static int stateOne = 1;
	static int stateTwo = 2;
	boolean locationStarted = false;
	int currentState = initialState;
	LocationClient locationClient;
	private LogisticsLocationListener locationListener;

	/**
	 * The listener is made in the constructor, before onCreate, so it already exists when onResume
	 * registers it.
	 */
	public Logistics() {
		locationListener = new LogisticsLocationListener(this);
	}

	private void initViews() {
		dictionaryTasks = new DictionaryTasks();
		userCountText = (RiseNumberTextView) findViewById(R.id.user_txt);
		carCountText = (RiseNumberTextView) findViewById(R.id.car_txt);
		queryCargoLayout = (RelativeLayout) findViewById(R.id.query_cargo_layout);
		queryCarsLayout = (RelativeLayout) findViewById(R.id.query_cars_layout);
		publishCargoLayout = (RelativeLayout) findViewById(R.id.publish_cargo_layout);
		publishCarsLayout = (RelativeLayout) findViewById(R.id.publish_cars_layout);
		queryOrdersLayout = (RelativeLayout) findViewById(R.id.query_orders_layout);
		personInfoLayout = (RelativeLayout) findViewById(R.id.person_info_layout);
		carsListLayout = (RelativeLayout) findViewById(R.id.cars_list_layout);
		carsMapLayout = (RelativeLayout) findViewById(R.id.cars_map_layout);
		locationText = (TextView) findViewById(R.id.location_txt);
		settingsButton = (Button) findViewById(R.id.settings_btn);
		// The location label starts hidden; nothing in this class makes it visible again.
		locationText.setVisibility(View.INVISIBLE);
	}

	private void startUploadService() {
		Intent uplIntent = new Intent();
		uplIntent.setClass(Logistics.this, UploadLocationService.class);
		startService(uplIntent);
	}

	private void bindListeners() {
		settingsButton.setOnClickListener(new SettingsClickListener(this));
		queryCargoLayout.setOnClickListener(new QueryCargoClickListener(this));
		queryCarsLayout.setOnClickListener(new QueryCarsClickListener(this));
		publishCargoLayout.setOnClickListener(new PublishCargoClickListener(
				this));
		publishCarsLayout.setOnClickListener(new PublishCarsClickListener(this));
		queryOrdersLayout.setOnClickListener(new QueryOrdersClickListener(this));
		personInfoLayout.setOnClickListener(new PersonInfoClickListener(this));
		carsListLayout.setOnClickListener(new CarsListClickListener(this));
		carsMapLayout.setOnClickListener(new CarsMapClickListener(this));
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logisticsnew);
		initViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		if (dictionaryTasks != null) {
			dictionaryTasks.cancelLoadOnlineCount();
		}
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				// A second press less than 3000 ms after the last recorded one finishes; a slower
				// one shows the hint again and restarts the timer from that press.
				if (!backPressedOnce) {
					Toast.makeText(
							this,
							getResources().getString(
									R.string.alert_exit_next_back),
							Toast.LENGTH_SHORT).show();
					lastBackPressTime = Calendar.getInstance()
							.getTimeInMillis();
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

	@Override
	protected void onResume() {
		// This class never sets locationStarted, so here each resume creates, configures and
		// starts a fresh LocationClient with GPS on, bd09ll coordinates and address lookup.
		if (!locationStarted) {
			locationClient = new LocationClient(Logistics.this);
			locationClient.registerLocationListener(locationListener);
			LocationClientOption locationOption = new LocationClientOption();
			locationOption.setOpenGps(true);// 打开gps
			locationOption.setCoorType("bd09ll");
			locationOption.setIsNeedAddress(true);
			locationClient.setLocOption(locationOption);
			locationClient.start();
		}
		// Clearing needStartUploadService first makes this block run once per flag, and only with
		// a non-null, non-empty session id.
		if (MyApplication.needStartUploadService && SessionStore.getJsessionId() != null
				&& !SessionStore.getJsessionId().equals("")) {
			MyApplication.needStartUploadService = false;
			startUploadService();
			MyApplication.pushBound = true;
			MyApplication.pushStarted = true;
			PushManager.startWork(getApplicationContext(),
					0,
					AppConfig.getMetaData(this, "api_key"));
			startService(new Intent(this, NotificationService.class));
		}
		// Online counts are requested on every resume; onDestroy cancels the last request.
		dictionaryTasks.loadOnlineCount(new LogisticsCallback(this), null);
		super.onResume();
	}
}
