package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;

/**
 * Register protocol click listener class.
 */
class ProtocolClickListener implements View.OnClickListener {

    final Register register;

    ProtocolClickListener(final Register register) {
        this.register = register;
    }

    /**
     * Override onClick function for protocol button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Opens ProtocolActivity on top of registration without finishing it, so back returns
        // here.
        Intent intent = new Intent();
        intent.setClass(register, ProtocolActivity.class);
        register.startActivity(intent);
    }

}
