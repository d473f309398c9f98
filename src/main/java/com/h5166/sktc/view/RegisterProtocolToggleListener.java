/*
 * Toggles acceptance of the registration protocol each time the checkbox button is clicked. Both
 * the flag and the button live on the Register instance passed in, so the listener holds no state
 * of its own and always acts on that screen's current value.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

/**
 * Register protocol toggle listener class.
 */
class RegisterProtocolToggleListener implements View.OnClickListener {

    final Register register;

    RegisterProtocolToggleListener(final Register register) {
        this.register = register;
    }

    /**
     * Override onClick function for protocol check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Flips register.protocolAccepted and sets register.protocolCheckbox to the matching
        // checkbox image. Here the button comes from register itself.
        if (register.protocolAccepted) {
            register.protocolAccepted = false;
            register.protocolCheckbox.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.protocolAccepted = true;
            register.protocolCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
