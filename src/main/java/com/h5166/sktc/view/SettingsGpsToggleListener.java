package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.util.DeviceStateUtil;
import com.h5166.framework.util.MyApplication;

/**
 * Settings GPS toggle listener class.
 */
class SettingsGpsToggleListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsGpsToggleListener(final SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Override onClick function for gps slide button
     *
     * @param v View
     */
    public void onClick(View v) {
        // Turning GPS off needs no dialog; only turning it on checks the device state.
        if (MyApplication.gpsEnabled) { // turn off gps
            activity.turnOffGps();
            MyApplication.gpsEnabled = false;
            activity.gpsToggleButton.setBackgroundResource(R.drawable.slide_btn_unselected);
        } else { // turn on gps
            activity.turnOnGps();
            MyApplication.gpsEnabled = true;
            activity.gpsToggleButton.setBackgroundResource(R.drawable.slide_btn_selected);
            // The app flag is already on at this point; the device GPS state is checked
            // separately.
            // popup open gps dialog
            if (!DeviceStateUtil.isGpsOpen(activity)) {
                Dialog dialog = new Dialog(activity);
                // The dialog is not cancelable, so back or an outside touch cannot close it. The
                // user must pick OK or cancel.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.open_gps_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView alertText = (TextView) dialog.findViewById(R.id.alert_content);
                alertText.setText(activity.getResources().getString(R.string.alert_open_gps));
                Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
                Button cancelButton = (Button) dialog.findViewById(R.id.cancel_btn);
                okButton.setOnClickListener(new GpsDialogOkListener(this, dialog));
                // Cancel only closes the dialog; gpsEnabled stays true even while device GPS is
                // off.
                cancelButton.setOnClickListener(new GpsDialogCancelListener(this, dialog));
                dialog.show();
            }
        }
    }

}
