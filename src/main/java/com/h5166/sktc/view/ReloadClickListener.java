package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * The loading dialog is shown first. TimeRangePickerCallback dismisses it whether the reload
 * succeeds or fails.
 */
class ReloadClickListener implements View.OnClickListener
{
    final QueryCargoActivity activity;

    ReloadClickListener(QueryCargoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        LoadingDialogUtil.showLoading(activity);
        activity.cargoQueryTask.reload(
                new TimeRangePickerCallback(activity), null);
    }
}
