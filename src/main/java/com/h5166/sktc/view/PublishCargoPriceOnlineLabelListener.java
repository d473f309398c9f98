/*
 * Click handler on the online price label that clears isPriceAgreed and marks the online radio as
 * selected.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

/**
 * Switches the price choice from offline to online; it acts only while isPriceAgreed is set, so a
 * repeat click does nothing.
 */
class PublishCargoPriceOnlineLabelListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	PublishCargoPriceOnlineLabelListener(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.isPriceAgreed) {
			// Both images change together so that only one radio shows as selected: offline
			// unselected, online selected.
			this.activity.isPriceAgreed = false;
			this.activity.priceOfflineRadio
					.setBackgroundResource(R.drawable.radio_unselected);
			this.activity.priceOnlineRadio
					.setBackgroundResource(R.drawable.radio_selected);
		}
	}
}
