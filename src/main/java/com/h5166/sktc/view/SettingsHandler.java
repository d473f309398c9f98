package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

/**
 * Settings activity handler.
 */
class SettingsHandler extends Handler {

    /**
     * The activity reference is stored, but handleMessage never reads it.
     */
    final SettingsActivity activity;

    SettingsHandler(final SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * No message is acted on.
     *
     * @param msg Message
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
    }

}
