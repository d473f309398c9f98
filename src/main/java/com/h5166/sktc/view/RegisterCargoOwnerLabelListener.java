/*
 * Lets a tap on the cargo owner label in the role dialog tick or untick the cargo owner box. It
 * repaints the box passed in, not the label view it is set on, and stores the choice directly on
 * Register.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role cargo owner toggle listener class.
 */
class RegisterCargoOwnerLabelListener implements View.OnClickListener {

    final Register register;

    /* role cargo owner button */
    private final Button button;

    RegisterCargoOwnerLabelListener(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for cargo owner check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Same toggle as RegisterCargoOwnerToggleListener. Both write register.cargoOwnerSelected,
        // so either button flips the same shared flag.
        if (register.cargoOwnerSelected) {
            register.cargoOwnerSelected = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.cargoOwnerSelected = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
