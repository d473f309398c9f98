// Stand-in for the Baidu map SDK's map status change: the new centre of the map.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

	MapStatusUpdate() {
	}
}
