// Stand-in for the Baidu map SDK's factory of marker images.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
		// The bitmap is ignored; no image is kept.
		return new BitmapDescriptor();
	}
}
