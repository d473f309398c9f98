/*
 * Shows the loading dialog, then asks vehicleTasks for the company list with null params.
 * ConfirmCarCompanyListCallback closes the dialog and opens the picker.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * The company label opens the company picker, as its button does.
 */
class CarCompanyClickListener implements View.OnClickListener {
    final ConfirmCarActivity activity;
    CarCompanyClickListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        LoadingDialogUtil.showLoading(activity);
        activity.vehicleTasks.loadCorpList(new ConfirmCarCompanyListCallback(activity), null);
    }
}
