/*
 * Shows the loading dialog and requests the same dictionary as the type button. Label, field and
 * button therefore all fill carTypeText through DictionaryPickerCallback in the same way.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.callback.DictionaryPickerCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * The type label opens the vehicle type picker, as the type button does.
 */
class CarTypeLabelClickListener implements View.OnClickListener {
    final ConfirmCarActivity activity;
    CarTypeLabelClickListener(ConfirmCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        LoadingDialogUtil.showLoading(activity);
        // Keep this value equal to the one in ConfirmCarTypeButtonListener and
        // CarTypeTextListener.
        String[] params = {"3"};
        activity.dictionaryTasks.loadDictionary(new DictionaryPickerCallback(activity, activity.carTypeText, null), params);
    }
}
