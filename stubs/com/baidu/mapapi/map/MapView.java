// Stand-in for the Baidu map SDK's map view: an empty view that holds the BaiduMap it would render.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	/**
	 * The SDK's MapView renders this map; this one draws nothing.
	 */
	private final BaiduMap map = new BaiduMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}
}
