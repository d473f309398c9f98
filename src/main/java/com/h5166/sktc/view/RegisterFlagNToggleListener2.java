package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role $flagN toggle listener class.
 */
class RegisterFlagNToggleListener2 implements View.OnClickListener {

    final Register register;

    /* role N button */
    private final Button button;

    RegisterFlagNToggleListener2(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for $flagN check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Same toggle as RegisterFlagNToggleListener. Both write register.flagN, so either button
        // flips the same shared flag.
        if (register.flagN) {
            register.flagN = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.flagN = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
