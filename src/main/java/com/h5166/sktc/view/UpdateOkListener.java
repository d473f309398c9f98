/*
 * Starts the update download through the settings activity when the OK button of the update offer
 * dialog is clicked.
 */
package com.h5166.sktc.view;

import android.view.View;

class UpdateOkListener implements android.view.View.OnClickListener {
    final VersionCheckCallback owner;

    UpdateOkListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.downloadUpdate();
    }

}
