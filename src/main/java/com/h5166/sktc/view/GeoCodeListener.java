/*
 * Receives Baidu reverse-geocoding answers for located vehicles. One listener is built per car id,
 * so each answer is stored under that id in the activity's addressCache, and the adapter is then
 * told to redraw so the row can show it.
 */
package com.h5166.sktc.view;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Keeps the address found for one located vehicle in addressCache and redraws the list. A failed
 * lookup keeps "", so the row does not ask again.
 */
class GeoCodeListener implements OnGetGeoCoderResultListener {
	final LocateCarsActivity activity;
	private final String carId;
	GeoCodeListener(LocateCarsActivity activity, String carId) {
		this.activity = activity;
		this.carId = carId;
	}
	/**
	 * Forward geocode answers are ignored.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			activity.addressCache.put(carId, result.getAddress());
		} else {
			activity.addressCache.put(carId, "");
		}
		activity.carAdapter.notifyDataSetChanged();
	}
}
