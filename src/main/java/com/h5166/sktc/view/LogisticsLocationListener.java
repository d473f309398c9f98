/*
 * Called by the Baidu location client with a fix. A city is shown in locationText, kept in the
 * static Logistics.defaultCity beyond this instance, and marks locationStarted. The client is
 * stopped either way, so one fix ends each request.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Shows the city the device is in on the home screen, once per screen.
 */
class LogisticsLocationListener implements BDLocationListener {
	final Logistics activity;

	LogisticsLocationListener(Logistics activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Without a city the next resume asks again.
		if (location != null && location.getCity() != null) {
			activity.locationText.setText(location.getCity());
			activity.locationText.setVisibility(View.VISIBLE);
			Logistics.defaultCity = location.getCity();
			activity.locationStarted = true;
		}
		activity.locationClient.stop();
	}
}
