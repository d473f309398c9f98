/*
 * Takes the map search's reverse geocode answer for one row of the vehicle list and writes the
 * address into that row's text. The holder is fixed at construction, so the answer always lands in
 * the row it was made for. Forward geocode answers are ignored.
 */
package com.h5166.sktc.view;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Writes the address found for an unfolded vehicle row into that row's location text. A failed
 * lookup leaves the text as it is.
 */
class ReverseGeoCodeListener implements OnGetGeoCoderResultListener {
	final CarsListActivity activity;
	private final CarsListViewHolder holder;
	ReverseGeoCodeListener(CarsListActivity activity, CarsListViewHolder holder) {
		this.activity = activity;
		this.holder = holder;
	}
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null result and any error code are both skipped.
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			holder.locationTxt.setText(result.getAddress());
		}
	}
}
