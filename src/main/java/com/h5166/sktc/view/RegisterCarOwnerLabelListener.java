/*
 * Lets a tap on the car owner label in the role dialog tick or untick the car owner box. It
 * changes the box passed in, not the label view it is set on, and writes the flag straight into
 * the Register activity.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role car owner toggle listener class.
 */
class RegisterCarOwnerLabelListener implements View.OnClickListener {

    final Register register;

    /* role car owner button */
    private final Button button;

    RegisterCarOwnerLabelListener(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for car owner check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Same toggle as RegisterCarOwnerToggleListener. Both write register.carOwnerSelected,
        // so either button flips the same shared flag.
        if (register.carOwnerSelected) {
            register.carOwnerSelected = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.carOwnerSelected = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
