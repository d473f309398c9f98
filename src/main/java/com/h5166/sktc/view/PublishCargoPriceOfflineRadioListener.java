/*
 * Click handler on priceOfflineRadio that sets isPriceAgreed and marks the offline radio as
 * selected.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoPriceOfflineRadioListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoPriceOfflineRadioListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// A true isPriceAgreed means the offline radio is selected. Clicking again does nothing.
		if (!activity.isPriceAgreed) {
			// With isPriceAgreed false, a tap sets it true and swaps both images. A second tap
			// skips the branch.
			activity.isPriceAgreed = true;
			activity.priceOfflineRadio.setBackgroundResource(R.drawable.radio_selected);
			activity.priceOnlineRadio.setBackgroundResource(R.drawable.radio_unselected);
		}
	}

}
