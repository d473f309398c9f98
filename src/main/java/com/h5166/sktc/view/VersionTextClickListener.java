/*
 * Handles a tap on the version confirmation text by setting MyApplication.versionTapped and
 * starting a VersionTapRunnable on a new thread.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.framework.util.MyApplication;

class VersionTextClickListener implements android.view.View.OnClickListener {
    final VersionCheckCallback owner;

    VersionTextClickListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MyApplication.versionTapped = true;
        // The flag is set before the thread starts, so the runnable always sees it set.
        new Thread(new VersionTapRunnable(this)).start();
    }


}
