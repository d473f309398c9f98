package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

/**
 * Register flag K toggle listener class.
 */
class RegisterFlagKToggleListener implements View.OnClickListener {

    final Register register;

    RegisterFlagKToggleListener(final Register register) {
        this.register = register;
    }

    /**
     * Override onClick function for flag K check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Flips register.flagK and sets register.flagKButton to the matching checkbox image. Here
        // the button comes from register itself.
        if (register.flagK) {
            register.flagK = false;
            register.flagKButton.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.flagK = true;
            register.flagKButton.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
