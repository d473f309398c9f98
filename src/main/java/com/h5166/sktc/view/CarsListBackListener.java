/*
 * Closes the vehicle list screen when back is tapped, returning to the screen that started it.
 */
package com.h5166.sktc.view;

import android.view.View;

class CarsListBackListener implements View.OnClickListener {
    final CarsListActivity activity;
    CarsListBackListener(CarsListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
