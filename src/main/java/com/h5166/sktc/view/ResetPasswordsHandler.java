package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

/**
 * Reset passwords activity handler.
 */
class ResetPasswordsHandler extends Handler {

    /**
     * The activity reference is stored, but handleMessage never reads it.
     */
    final ResetPasswordsActivity activity;

    ResetPasswordsHandler(final ResetPasswordsActivity activity) {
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
