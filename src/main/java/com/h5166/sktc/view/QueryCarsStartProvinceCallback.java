/*
 * Receives the start province list for the vehicle search and opens a province picker. The picker
 * gets both the start province and start city buttons plus the value 1, while the city picker gets
 * only the city button. Unlike the sibling callbacks, it overrides onRequestError and handleResult
 * rather than onFailure and onSuccess.
 */
package com.h5166.sktc.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;
import com.h5166.sktc.widget.dialog.QueryCarsLocationPickerDialog;

import java.util.ArrayList;

/**
 * Shows the start province picker of the vehicle search.
 */
class QueryCarsStartProvinceCallback extends AsyncCallback {

    final QueryCarsActivity activity;

    QueryCarsStartProvinceCallback(final QueryCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestError(BaseException ex) {
        // Hidden first, so the indicator also disappears when a re-login follows.
        LoadingDialogUtil.hideLoading();
        // Only an exact ServerException with the session-expired code starts a fresh login. Other
        // errors, subclasses and null only hide the loading indicator.
        if (ex != null && ex.getClass().getName().equals("com.h5166.framework.exception.ServerException")) {
            // The cast holds because the class name was just checked to equal ServerException.
            ServerException serverException = ((ServerException) ex);
            // getCode() must not return null here, since equals is called on it.
            if (serverException.getCode().equals(Constants.SESSION_EXPIRED_CODE)) {
                String account = SessionStore.getAccount();
                String password = SessionStore.getPassword();
                String deviceId = ActionUtil.getDeviceId(activity.getApplicationContext());
                // Stored account, password and device id are passed to login in this order.
                String[] loginParams = {account, password, deviceId};
                new MixedTasks().login(new QueryCarsReloginCallback(activity), loginParams);
            }
        }
    }

    @Override
    public void handleResult(Object object) {
        // The raw result is cast to ArrayList. Another type throws ClassCastException here.
        showProvinceDialog((ArrayList) object);
    }

    public void showProvinceDialog(ArrayList result) {
        LoadingDialogUtil.hideLoading();
        // An empty result shows no dialog, so the user only sees the loading indicator go away.
        if (!result.isEmpty()) {
            // Both buttons and 1 are handed to the picker constructor as they are.
            QueryCarsLocationPickerDialog provinceDlg = new QueryCarsLocationPickerDialog(activity, activity.startProvinceBtn, activity.startCityBtn, 1);
            // A transparent window, so the dialog layout draws its own background.
            provinceDlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            provinceDlg.setItems(result);
            provinceDlg.show();
        }
    }

}
