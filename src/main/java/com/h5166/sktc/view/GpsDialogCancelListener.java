package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel Open GPS listener.
 */
class GpsDialogCancelListener implements View.OnClickListener {

    final SettingsGpsToggleListener owner;

    /* Dialog object */
    private final Dialog dialog;

    GpsDialogCancelListener(final SettingsGpsToggleListener owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Override onClick function for cancel open gps.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Only closes the dialog; the GPS flag and slider stay on.
        dialog.dismiss();
    }

}
