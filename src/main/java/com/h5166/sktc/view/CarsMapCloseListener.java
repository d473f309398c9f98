/*
 * Closes the map screen by finishing its activity when the attached view is clicked.
 */
package com.h5166.sktc.view;

import android.view.View;

class CarsMapCloseListener implements View.OnClickListener {
    final CarsMapActivity activity;

    CarsMapCloseListener(CarsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
