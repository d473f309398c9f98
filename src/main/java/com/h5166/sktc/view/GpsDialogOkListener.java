package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

/**
 * Open GPS confirm listener.
 */
class GpsDialogOkListener implements View.OnClickListener {

    final SettingsGpsToggleListener owner;

    /* Dialog object */
    private final Dialog dialog;

    GpsDialogOkListener(final SettingsGpsToggleListener owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Override onClick function for open GPS button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // GPS settings open first, then the dialog is dismissed. The app flag set earlier stays
        // on.
        owner.activity.openGpsSettings();
        dialog.dismiss();
    }

}
