package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.CarPickerCallback;
import com.h5166.sktc.support.ActivityLifecycle;

class ConfirmCarTypeButtonListener implements android.view.View.OnClickListener {
    final ConfirmCarActivity activity;

    ConfirmCarTypeButtonListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityLifecycle.showProgress(activity);
        String[] params = {"3"};
        activity.orderTasks.loadDictionary(new CarPickerCallback(activity, activity.carTypeText, null), params);
    }
}
