package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class ConfirmCarType2Listener implements android.view.View.OnClickListener {
    final ConfirmCarActivity activity;

    ConfirmCarType2Listener(ConfirmCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoadingDialogUtil.showLoading(activity);
        String[] params2 = {"2"};
        activity.orderTasks.loadOrderA(new DictionaryPickerCallback(activity, activity.carWeightButton, null), params2);
    }
}
