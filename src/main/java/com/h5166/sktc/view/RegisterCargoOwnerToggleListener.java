/*
 * Toggle listener for the cargo owner checkbox in the role dialog. The flag lives on Register, not
 * here, so this listener and the label listener stay in step when both are given the same button.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role cargo owner toggle listener class.
 */
class RegisterCargoOwnerToggleListener implements View.OnClickListener {

    final Register register;

    /* button for role cargo owner */
    private final Button button;

    RegisterCargoOwnerToggleListener(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for cargo owner check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Flips register.cargoOwnerSelected and keeps the checkbox image in step with it.
        // RoleConfirmClickListener reads this flag when building the role.
        if (register.cargoOwnerSelected) {
            register.cargoOwnerSelected = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.cargoOwnerSelected = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
