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
	private static final String DEFAULT_PROVINCE = "北京市";
	private static final String DEFAULT_CITY = "北京市";
	private static final String DEFAULT_ADDRESS = "北京市东城区东长安街";

	private static double deviceLatitude;
	private static double deviceLongitude;
	private static float deviceSpeed;
	private static String deviceProvince;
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

	public LocationClient(Context context) {
	}

	/**
	 * Test hook: the position every client reports from now on (speed is kept).
	 */
	public static synchronized void setDevicePosition(double latitude, double longitude,
			String province, String city, String address) {
		deviceLatitude = latitude;
		deviceLongitude = longitude;
		deviceProvince = province;
		deviceCity = city;
		deviceAddress = address;
	}

	/** Test hook: the speed in km/h the device reports. */
	public static synchronized void setDeviceSpeed(float speed) {
		deviceSpeed = speed;
	}

	/**
	 * Test hook: the device has no fix; reports carry Double.MIN_VALUE coordinates and no
	 * province, city or address.
	 */
	public static synchronized void setDeviceWithoutFix() {
		setDevicePosition(Double.MIN_VALUE, Double.MIN_VALUE, null, null, null);
	}

	/** Test hook: back to the default position (Beijing) and speed 0. */
	public static synchronized void resetDevice() {
		setDevicePosition(DEFAULT_LATITUDE, DEFAULT_LONGITUDE, DEFAULT_PROVINCE,
				DEFAULT_CITY, DEFAULT_ADDRESS);
		deviceSpeed = 0f;
	}

	/** The device position as it stands now, with its address. */
	public static synchronized BDLocation getDevicePosition() {
		return new BDLocation(deviceLatitude, deviceLongitude, deviceSpeed,
				deviceProvince, deviceCity, deviceAddress);
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option == null ? new LocationClientOption() : option;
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

	/** Asks for one more report; ignored unless started. */
	public void requestLocation() {
		if (started) {
			handler.post(report);
		}
	}

	private void deliver() {
		if (!started) {
			return;
		}
		BDLocation device = getDevicePosition();
		BDLocation location = option.isNeedAddress() ? device : new BDLocation(
				device.getLatitude(), device.getLongitude(), device.getSpeed(),
				null, null, null);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
		int span = option.getScanSpan();
		if (started && span > 0) {
			handler.removeCallbacks(report);
			handler.postDelayed(report, span);
		}
	}
}
