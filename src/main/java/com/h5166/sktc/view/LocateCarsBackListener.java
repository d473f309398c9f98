/*
 * Back button on the locating screen: finishing pops the screen and returns to the one that
 * started it.
 */
package com.h5166.sktc.view;

import android.view.View;

class LocateCarsBackListener implements View.OnClickListener {
    final LocateCarsActivity activity;
    LocateCarsBackListener(LocateCarsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
