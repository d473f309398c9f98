package com.h5166.sktc.view;

import android.view.View;

/**
 * Register back click listener class.
 */
class RegisterBackClickListener implements View.OnClickListener {

    final Register register;

    RegisterBackClickListener(final Register register) {
        this.register = register;
    }

    /**
     * Override onClick function for back button.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Closes the registration screen without submitting anything.
        register.finish();
    }

}
