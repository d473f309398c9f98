/*
 * Turns a version-check response into a dialog on the settings screen. The loading indicator is
 * hidden on every path, and a request error shows nothing more. When key 8 of the result holds
 * "needUpdateTrue", the value under key 3 is stored as the update URL and the text under key 7 is
 * shown in an update dialog that cannot be cancelled; its buttons start the download or close the
 * dialog. In every other case, including a null result, a dialog confirms that the version is
 * current.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.support.LoadingDialogUtil;

class VersionCheckCallback extends AsyncCallback {
    final SettingsActivity activity;

    VersionCheckCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestError(BaseException exception) {
        LoadingDialogUtil.hideLoading();
    }

    public void handleVersionCheck(MapEntity result) {
        LoadingDialogUtil.hideLoading();
        // Offer the update when the server reports a newer version, else confirm the current one
        if (result != null && result.containsKey(8) && result.getString(8).equals("needUpdateTrue")) {
            activity.updateUrl = result.getString(3);
            String tipsString = result.getString(7);
            activity.updateDialog = new Dialog(activity);
            // The dialog cannot be closed by back press or outside touch, so it stays until a
            // button's handling dismisses it.
            activity.updateDialog.setCancelable(false);
            activity.updateDialog.setContentView(R.layout.update_alert_dialog);
            activity.updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tv = (TextView) activity.updateDialog.findViewById(R.id.alert_content);
            // Scrolling movement lets update notes longer than the text view scroll inside it.
            tv.setMovementMethod(new ScrollingMovementMethod());
            tv.setText(tipsString);
            Button okButton = (Button) activity.updateDialog.findViewById(R.id.ok_btn);
            Button cancelButton = (Button) activity.updateDialog.findViewById(R.id.cancel_btn);
            okButton.setOnClickListener(new UpdateOkListener(this));
            cancelButton.setOnClickListener(new UpdateCancelListener(this));
            activity.updateDialog.show();
        } else {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.input_alert_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button btn = (Button) dialog.findViewById(R.id.ok_btn);
            TextView tv = (TextView) dialog.findViewById(R.id.alert_content);
            tv.setText(activity.getResources().getString(R.string.alert_app_version_ok));
            btn.setOnClickListener(new VersionOkListener(this, dialog));
            // Tapping the confirmation text, not only the OK button, triggers the version-tap
            // handling.
            tv.setOnClickListener(new VersionTextClickListener(this));
            dialog.show();
        }
    }

    @Override
    public void onResult(Object result) {
        handleVersionCheck((MapEntity) result);
    }
}
