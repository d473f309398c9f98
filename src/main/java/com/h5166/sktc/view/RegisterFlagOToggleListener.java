package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role $flagO toggle listener class.
 */
class RegisterFlagOToggleListener implements View.OnClickListener {

    final Register register;

    /* button for flag $flagO */
    private final Button button;

    RegisterFlagOToggleListener(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for $flagO check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Flips register.flagO and keeps the checkbox image in step with it.
        // RoleConfirmClickListener reads this flag when building the role.
        if (register.flagO) {
            register.flagO = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.flagO = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
