/*
 * Shows the loading dialog and requests dictionary "3", so DictionaryPickerCallback writes the
 * chosen type into carTypeText. The type label and type field listeners send the same request.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

class ConfirmCarTypeButtonListener implements android.view.View.OnClickListener {
    final ConfirmCarActivity activity;

    ConfirmCarTypeButtonListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoadingDialogUtil.showLoading(activity);
        String[] params = {"3"};
        activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity, activity.carTypeText, null), params);
    }
}
