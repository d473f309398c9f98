/*
 * Handles the result of a cars query for CarsListActivity. On an error it hides the loading
 * dialog. Only when the error is a ServerException carrying the session-expired code does it log
 * in again with the stored account, password and device id, passing a CarsReloadCallback. On
 * success it hides the loading dialog, resets the load-more footer, pops up a notice when no car
 * matched, and hands the cars to the activity's list.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;

import java.util.ArrayList;

/**
 * Cars list callback.
 */
class CarsListCallback extends AsyncCallback {

    final CarsListActivity activity;

    CarsListCallback(final CarsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestError(BaseException ex) {
        LoadingDialogUtil.hideLoading();

        // The check compares the exact class name, so a subclass of ServerException does not
        // trigger the re-login; every other error only hides the loading dialog.
        if (ex != null && ex.getClass().getName().equals("com.h5166.framework.exception.ServerException")) {
            ServerException serverException = ((ServerException) ex);
            if (serverException.getCode().equals(Constants.SESSION_EXPIRED_CODE)) { // session expired
                String account = SessionStore.getAccount();
                String password = SessionStore.getPassword();
                String deviceId = ActionUtil.getDeviceId(activity.getApplicationContext());
                String[] args = {account, password, deviceId};
                new MixedTasks().login(new CarsReloadCallback(activity), args);
            }
        }
    }

    @Override
    public void handleResult(Object object) {
        showCars((ArrayList) object);
    }

    public void showCars(ArrayList result) {
        LoadingDialogUtil.hideLoading();

        // The footer is removed first so it is never added twice, and its spinner and button are
        // put back to the idle state; it is re-added only when 100 or more results arrive, so 99
        // results leave the list without it.
        activity.listView.removeFooterView(activity.footerView);
        activity.loadingBar.setVisibility(View.GONE);
        activity.loadMoreButton.setVisibility(View.VISIBLE);
        if (result.size() >= 100) {
            activity.listView.addFooterView(activity.footerView);
        }

        // If no car matched, notify user by popup a dialog
        if (result.size() == 0) {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.input_alert_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
            TextView noCar = (TextView) dialog.findViewById(R.id.alert_content);
            noCar.setText(activity.getResources().getString(R.string.hhtx_common_no_car));
            okButton.setOnClickListener(new CarsListNoCarDismissListener(this, dialog));

            dialog.show();
        }

        // The adapter is set again on every result, after any empty-result dialog, and appendCars
        // then adds this batch through the activity.
        activity.listView.setAdapter(activity.carsAdapter);
        activity.appendCars(result);
    }

}
