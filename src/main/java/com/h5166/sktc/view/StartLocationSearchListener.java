/*
 * On click, shows the loading dialog and asks cargoQueryTask for the regions named by
 * activity.startLocationValue, with StartLocationPickerCallback taking the reply; a value equal to
 * "123456" starts nothing.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class StartLocationSearchListener implements View.OnClickListener
{
    final QueryCargoActivity activity;

    StartLocationSearchListener(QueryCargoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (!"123456".equals(activity.startLocationValue))
        {
            LoadingDialogUtil.showLoading(activity);
            String areaName[] =
            { activity.startLocationValue };
            activity.cargoQueryTask.queryRegions(
                    new StartLocationPickerCallback(activity), areaName);
        }
    }
}
