// Stand-in for the Baidu map SDK's geocoder: a service that names a point and answers its listener on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class GeoCoder {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Asks for the address of the option's point. The answer arrives later on the main looper:
	 * the point as text "lat,lng" with five decimals.
	 */
	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		// No lookup is made, unlike the SDK: the address is the point's own coordinates.
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult(String.format(Locale.US,
				"%.5f,%.5f", option.getLocation().latitude, option.getLocation().longitude));
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetReverseGeoCodeResult(result);
			}
		});
		return true;
	}
}
