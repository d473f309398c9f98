/*
 * Sends the same request as CarCompanyClickListener: it shows the loading dialog and loads the
 * company list with null params, leaving the picker to ConfirmCarCompanyListCallback.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class ConfirmCarCompanyButtonListener implements android.view.View.OnClickListener {
    final ConfirmCarActivity activity;

    ConfirmCarCompanyButtonListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoadingDialogUtil.showLoading(activity);
        activity.vehicleTasks.loadCorpList(new ConfirmCarCompanyListCallback(activity), null);
    }

}
