package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.h5166.R;

/**
 * Register role confirm dialog listener.
 */
class RoleConfirmClickListener implements View.OnClickListener {

    final Register register;

    /* Dialog object */
    private final Dialog dialog;

    RoleConfirmClickListener(final Register register, final Dialog dialog) {
        this.register = register;
        this.dialog = dialog;
    }

    /**
     * Override onClick function for role confirm click.
     *
     * @param v View
     */
    public void onClick(View v) {
        // Digits are appended in car owner, cargo owner, logistics company order. If role starts
        // empty, selecting car owner and logistics company gives "13".
        if (register.carOwnerSelected) {
            register.role += "1";
        }

        if (register.cargoOwnerSelected) {
            register.role += "2";
        }

        if (register.logisticsCompanySelected) {
            register.role += "3";
        }

        // If role is still empty, a toast asks for a role and the dialog stays open.
        if (register.role.equals("")) {
            Toast.makeText(register, register.getResources().getString(R.string.alert_role_unselected), Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
        }
    }

}
