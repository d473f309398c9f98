// Stand-in for the Baidu map SDK's factory of map status changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

	private MapStatusUpdateFactory() {
	}

	/** A change that centres the map on the point. */
	public static MapStatusUpdate newLatLng(LatLng latLng) {
		// The point is not kept, unlike the SDK's update.
		return new MapStatusUpdate();
	}
}
