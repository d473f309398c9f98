package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * The loading dialog is shown first. StartTimePickerCallback dismisses it whether the reload
 * succeeds or fails.
 */
class RefreshClickListener implements View.OnClickListener
{
    final QueryCargoActivity activity;
    
    RefreshClickListener(QueryCargoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        LoadingDialogUtil.showLoading(activity);
        activity.cargoQueryTask.reload(
                new StartTimePickerCallback(activity), null);
    }
}
