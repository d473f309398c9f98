package com.h5166.sktc.view;

import android.view.View;

class ConfirmCarFirstListener implements View.OnClickListener {
    final ConfirmCarActivity activity;

    ConfirmCarFirstListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showImageSourceDialog(activity.drivingLicenseButton);
    }
}
