/*
 * Shows the loading dialog and requests dictionary "2". The pick lands on carWeightButton, whose
 * text the submit listener appends to the weight.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class ConfirmCarWeightButtonListener implements android.view.View.OnClickListener {
    final ConfirmCarActivity activity;

    ConfirmCarWeightButtonListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoadingDialogUtil.showLoading(activity);
        String[] params = {"2"};
        activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity, activity.carWeightButton, null), params);
    }
}
