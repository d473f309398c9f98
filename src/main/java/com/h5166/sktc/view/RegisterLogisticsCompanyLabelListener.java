/*
 * Lets a tap on the logistics company label in the role dialog tick or untick the logistics
 * company box. It repaints the box passed in rather than the label view it is set on, and writes
 * the choice directly into Register.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.widget.Button;

import com.h5166.R;

/**
 * Register with role logistics company toggle listener class.
 */
class RegisterLogisticsCompanyLabelListener implements View.OnClickListener {

    final Register register;

    /* role logistics company button */
    private final Button button;

    RegisterLogisticsCompanyLabelListener(final Register register, final Button button) {
        this.register = register;
        this.button = button;
    }

    /**
     * Override onClick function for logistics company check box button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Same toggle as RegisterLogisticsCompanyToggleListener. Both write
        // register.logisticsCompanySelected, so either button flips the same shared flag.
        if (register.logisticsCompanySelected) {
            register.logisticsCompanySelected = false;
            button.setBackgroundResource(R.drawable.checkbox_unchecked);
        } else {
            register.logisticsCompanySelected = true;
            button.setBackgroundResource(R.drawable.checkbox_checked);
        }
    }

}
