// Stand-in for the Baidu location SDK's client: a device that reports a settable position to its listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	/** Default device position (Tiananmen, Beijing). */
	private static final double DEFAULT_LATITUDE = 39.915;
	private static final double DEFAULT_LONGITUDE = 116.404;
	private static final String DEFAULT_CITY = "北京市";
	private static final String DEFAULT_ADDRESS = "北京市东城区东长安街";

	private static double deviceLatitude;
	private static double deviceLongitude;
	private static String deviceCity;
	private static String deviceAddress;

	static {
		resetDevice();
	}

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			deliver();
		}
	};
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	/**
	 * The context is ignored in this stub; the SDK's client uses it to reach the platform's
	 * location services.
	 */
	public LocationClient(Context context) {
	}

	/**
	 * Test hook: the position every client reports from now on. The device stands still (speed 0).
	 */
	public static synchronized void setDevicePosition(double latitude, double longitude,
			String city, String address) {
		deviceLatitude = latitude;
		deviceLongitude = longitude;
		deviceCity = city;
		deviceAddress = address;
	}

	/** Test hook: back to the default position (Beijing). */
	public static synchronized void resetDevice() {
		setDevicePosition(DEFAULT_LATITUDE, DEFAULT_LONGITUDE, DEFAULT_CITY, DEFAULT_ADDRESS);
	}

	/** The device position as it stands now, with its address. */
	private static synchronized BDLocation getDevicePosition() {
		return new BDLocation(deviceLatitude, deviceLongitude, 0f, deviceCity, deviceAddress);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/**
	 * Starts the client; the first report arrives on the main looper, then one every scan span
	 * if the option sets one.
	 */
	public void start() {
		if (started) {
			return;
		}
		started = true;
		handler.post(report);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	private void deliver() {
		if (!started) {
			return;
		}
		// Every report is the shared device position with speed 0, unlike the SDK, which reports a
		// real fix.
		BDLocation location = getDevicePosition();
		for (BDLocationListener listener : listeners) {
			listener.onReceiveLocation(location);
		}
		int span = option.getScanSpan();
		if (started && span > 0) {
			handler.removeCallbacks(report);
			handler.postDelayed(report, span);
		}
	}
}
