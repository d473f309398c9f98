package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role $flagM toggle listener class.
 */
class RegisterFlagMToggleListener2 implements View.OnClickListener {

    final Register register;

    /* role M button */
    private final Button button;

    RegisterFlagMToggleListener2(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for $flagM check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Same toggle as RegisterFlagMToggleListener. Both write register.flagM, so either button
        // flips the same shared flag.
        if (register.flagM) {
            register.flagM = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.flagM = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
