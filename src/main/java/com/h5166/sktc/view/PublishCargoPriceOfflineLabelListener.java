/*
 * Click handler on the offline price label that selects the offline radio by setting
 * isPriceAgreed.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class PublishCargoPriceOfflineLabelListener implements View.OnClickListener {

	final PublishCargoActivity activity;
	
	PublishCargoPriceOfflineLabelListener(PublishCargoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Same as PublishCargoPriceOfflineRadioListener: it selects offline, and does nothing if already
		// selected.
		if (!activity.isPriceAgreed) {
			// Both radio images are set so that exactly one shows as selected: offline selected,
			// online unselected.
			activity.isPriceAgreed = true;
			activity.priceOfflineRadio.setBackgroundResource(R.drawable.radio_selected);
			activity.priceOnlineRadio.setBackgroundResource(R.drawable.radio_unselected);
		}
	}

}
