/*
 * Opens the image source dialog for the marketing licence button. The camera and gallery listeners
 * map that button to the marketing request codes.
 */
package com.h5166.sktc.view;

import android.view.View;

class ConfirmCarMarketingLicenseListener implements View.OnClickListener {
    final ConfirmCarActivity activity;

    ConfirmCarMarketingLicenseListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showImageSourceDialog(activity.marketingLicenseButton);
    }
}
