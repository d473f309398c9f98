package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role $flagO toggle listener class.
 */
class RegisterFlagOToggleListener2 implements View.OnClickListener {

    final Register register;

    /* role O button */
    private final Button button;

    RegisterFlagOToggleListener2(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for $flagO check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Same toggle as RegisterFlagOToggleListener. Both write register.flagO, so either button
        // flips the same shared flag.
        if (register.flagO) {
            register.flagO = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.flagO = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
