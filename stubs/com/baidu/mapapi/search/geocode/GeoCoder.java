// Stand-in for the Baidu map SDK's geocoder: a service that names a point and answers its listener on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {

	/** Points closer than this (in degrees) to the device position get its address. */
	private static final double SAME_POINT = 0.00001;

	private static boolean serviceAvailable = true;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	/**
	 * Test hook: with false, every answer has error RESULT_NOT_FOUND and no address; true
	 * (the default) restores normal answers.
	 */
	public static synchronized void setServiceAvailable(boolean available) {
		serviceAvailable = available;
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Asks for the address of the option's point. The answer arrives later on the main looper:
	 * the device position's address (LocationClient) if the point is that position, else the
	 * point as text "lat,lng" with five decimals. Returns false if there is no point.
	 */
	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		if (option == null || option.getLocation() == null) {
			return false;
		}
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult(
				addressOf(option.getLocation()));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	private static synchronized String addressOf(LatLng point) {
		if (!serviceAvailable) {
			return null;
		}
		BDLocation device = LocationClient.getDevicePosition();
		if (device.getAddrStr() != null
				&& Math.abs(device.getLatitude() - point.latitude) < SAME_POINT
				&& Math.abs(device.getLongitude() - point.longitude) < SAME_POINT) {
			return device.getAddrStr();
		}
		return String.format(Locale.US, "%.5f,%.5f", point.latitude, point.longitude);
	}
}
