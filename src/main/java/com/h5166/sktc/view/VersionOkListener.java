/*
 * Closes the version-is-current confirmation dialog passed in at construction when its OK button
 * is clicked.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

class VersionOkListener implements android.view.View.OnClickListener {
    private final Dialog dialog;
    final VersionCheckCallback owner;

    VersionOkListener(VersionCheckCallback owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
