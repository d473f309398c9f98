// Stand-in for the Baidu map SDK's marker image: the bitmap a marker is drawn with.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

	BitmapDescriptor() {
	}
}
