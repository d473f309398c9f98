// Stand-in for the Baidu map SDK's overlay: something put on a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {

	Overlay() {
	}
}
