/*
 * Shows the car's info popup on the Baidu map when a marker is tapped. The popup is placed at the
 * position given at construction, not at the tapped marker's own position.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final CarsMapActivity activity;
	private final LatLng position;
	
	MarkerClickListener(CarsMapActivity activity, LatLng position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
        activity.infoLayout.setVisibility(View.VISIBLE);
        InfoWindow mInfoWindow = new InfoWindow(activity.popupView, position, 0);
        activity.baiduMap.showInfoWindow(mInfoWindow);
        // Returning true reports the tap as handled.
        return true;
	}

}
