package com.h5166.sktc.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final LocateCarsActivity activity;
    BackClickListener(LocateCarsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
