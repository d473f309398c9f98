package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role $flagM toggle listener class.
 */
class RegisterFlagMToggleListener implements View.OnClickListener {

    final Register register;

    /* Button for flag $flagM */
    private final Button button;

    RegisterFlagMToggleListener(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for $flagM check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Flips register.flagM and keeps the checkbox image in step with it.
        // RoleConfirmClickListener reads this flag when building the role.
        if (register.flagM) {
            register.flagM = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.flagM = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
