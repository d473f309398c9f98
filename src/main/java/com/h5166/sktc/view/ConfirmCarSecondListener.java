package com.h5166.sktc.view;

import android.view.View;

class ConfirmCarSecondListener implements View.OnClickListener {
    final ConfirmCarActivity activity;

    ConfirmCarSecondListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showImageSourceDialog(activity.marketingLicenseButton);
    }
}
