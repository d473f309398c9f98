/*
 * Toggle listener for the car owner checkbox in the role dialog. It keeps no state of its own: the
 * flag lives on Register, so this listener and the label listener stay in step when both get the
 * same button.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role car owner toggle listener class.
 */
class RegisterCarOwnerToggleListener implements View.OnClickListener {

    final Register register;

    /* Button for role car owner */
    private final Button button;

    RegisterCarOwnerToggleListener(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for car owner check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Flips register.carOwnerSelected and keeps the checkbox image in step with it.
        // RoleConfirmClickListener reads this flag when building the role.
        if (register.carOwnerSelected) {
            register.carOwnerSelected = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.carOwnerSelected = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
