/*
 * Click handler on priceOnlineRadio that clears isPriceAgreed and marks the online radio as
 * selected.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoPriceOnlineRadioListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoPriceOnlineRadioListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// A false isPriceAgreed means the online radio is selected. Clicking again does nothing.
		if (activity.isPriceAgreed) {
			// With isPriceAgreed true, a tap sets it false and swaps both images. Repeat taps then
			// skip the branch.
			activity.isPriceAgreed = false;
			activity.priceOfflineRadio.setBackgroundResource(R.drawable.radio_unselected);
			activity.priceOnlineRadio.setBackgroundResource(R.drawable.radio_selected);
		}
	}

}
