/*
 * On click, shows the loading dialog and asks cargoQueryTask for the regions named by
 * activity.endLocationValue, with EndLocationPickerCallback taking the reply; a value equal to
 * "123456" starts nothing.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class EndLocationSearchListener implements View.OnClickListener
{
    final QueryCargoActivity activity;

    EndLocationSearchListener(QueryCargoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (!"123456".equals(activity.endLocationValue))
        {
            LoadingDialogUtil.showLoading(activity);
            String areaName[] =
            { activity.endLocationValue };
            activity.cargoQueryTask.queryRegions(
                    new EndLocationPickerCallback(activity), areaName);
        }
    }
}
