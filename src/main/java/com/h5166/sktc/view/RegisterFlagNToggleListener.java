package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role $flagN toggle listener class.
 */
class RegisterFlagNToggleListener implements View.OnClickListener {

    final Register register;

    /* button for flag $flagN */
    private final Button button;

    RegisterFlagNToggleListener(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for $flagN check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Flips register.flagN and keeps the checkbox image in step with it.
        // RoleConfirmClickListener reads this flag when building the role.
        if (register.flagN) {
            register.flagN = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.flagN = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
