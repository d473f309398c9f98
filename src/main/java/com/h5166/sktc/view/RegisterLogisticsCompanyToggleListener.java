/*
 * Toggle listener for the logistics company checkbox in the role dialog. It holds no state of its
 * own, since the flag lives on Register, so this listener and the label listener stay in step when
 * both are given the same button.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role logistics company toggle listener class.
 */
class RegisterLogisticsCompanyToggleListener implements View.OnClickListener {

    final Register register;

    /* button for role logistics company */
    private final Button button;

    RegisterLogisticsCompanyToggleListener(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for logistics company check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Flips register.logisticsCompanySelected and keeps the checkbox image in step with it.
        // RoleConfirmClickListener reads this flag when building the role.
        if (register.logisticsCompanySelected) {
            register.logisticsCompanySelected = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.logisticsCompanySelected = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
