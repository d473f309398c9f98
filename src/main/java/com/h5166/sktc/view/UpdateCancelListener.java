/*
 * Closes the update offer dialog held by the settings activity when its cancel button is clicked,
 * without starting a download.
 */
package com.h5166.sktc.view;

import android.view.View;

class UpdateCancelListener implements android.view.View.OnClickListener {
    final VersionCheckCallback owner;

    UpdateCancelListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.updateDialog.dismiss();
    }
}
