package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.CarPickerCallback;
import com.h5166.sktc.support.ActivityLifecycle;

class ConfirmCarWeightButtonListener implements android.view.View.OnClickListener {
    final ConfirmCarActivity activity;

    ConfirmCarWeightButtonListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityLifecycle.showProgress(activity);
        String[] params = {"2"};
        activity.orderTasks.loadDictionary(new CarPickerCallback(activity, activity.carWeightButton, null), params);
    }
}
