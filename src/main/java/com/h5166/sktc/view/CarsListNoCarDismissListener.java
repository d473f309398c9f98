package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Cars list callback on no car matched pop up dialog dismiss button listener.
 */
class CarsListNoCarDismissListener implements View.OnClickListener {

    final CarsListCallback owner;

    /* Dialog object */
    private final Dialog dialog;

    CarsListNoCarDismissListener(final CarsListCallback owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Override onClick function to dismiss the dialog.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Only closes the no-car alert; the list set by CarsListCallback stays as it is.
        dialog.dismiss();
    }

}
