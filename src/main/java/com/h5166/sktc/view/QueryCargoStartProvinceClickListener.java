/*
 * Click handler for the start province button of QueryCargoActivity; each tap builds a new
 * QueryCargoStartProvinceCallback and runs the shared cargoQueryTask province query without
 * parameters.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * The loading dialog is shown first. QueryCargoStartProvinceCallback dismisses it whether the
 * query succeeds or fails.
 */
class QueryCargoStartProvinceClickListener implements View.OnClickListener
{
    final QueryCargoActivity activity;
    
    QueryCargoStartProvinceClickListener(QueryCargoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        LoadingDialogUtil.showLoading(activity);
        activity.cargoQueryTask.queryProvinces(
                new QueryCargoStartProvinceCallback(activity), null);
    }
}
