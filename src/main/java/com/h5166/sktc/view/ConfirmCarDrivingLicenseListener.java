/*
 * Opens the image source dialog for the driving licence button. Passing that button on later
 * selects the driving request codes.
 */
package com.h5166.sktc.view;

import android.view.View;

class ConfirmCarDrivingLicenseListener implements View.OnClickListener {
    final ConfirmCarActivity activity;

    ConfirmCarDrivingLicenseListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showImageSourceDialog(activity.drivingLicenseButton);
    }
}
