// Stand-in for the Baidu map SDK's map status change: the new centre of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

	private final LatLng target;

	MapStatusUpdate(LatLng target) {
		this.target = target;
	}

	LatLng getTarget() {
		return target;
	}
}
