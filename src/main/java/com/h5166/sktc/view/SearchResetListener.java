package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;
import com.h5166.sktc.support.LoadingDialogUtil;

/**
 * Goes back to page 1 and runs the cargo query again. When cityOnly is set, it first restores the
 * default start and end labels, the end pickers and the tab backgrounds.
 */
class SearchResetListener implements View.OnClickListener
{
    final QueryCargoActivity activity;
    
    SearchResetListener(QueryCargoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        if (activity.cityOnly)
        {
            activity.cityOnly = false;
            activity.startLocationTxt.setText(activity.getResources().getString(R.string.query_cargo_start_location));
            activity.endLocationTxt.setText(activity.getResources().getString(R.string.query_cargo_end_location));
            
            activity.endLocationTxt.setTextSize(20);
            activity.endProvinceBtn.setVisibility(View.VISIBLE);
            activity.endCityBtn.setVisibility(View.VISIBLE);
            
            activity.cityBtn.setBackgroundResource(R.drawable.tab_right_gray);
            activity.blockBtn.setBackgroundResource(R.drawable.tab_left_blue);
            activity.queryParams[5] = "3";
        }
        // Paging restarts at 1. queryParams[2] carries the page number as a string, so both must
        // change before the query is sent.
        activity.pageNo = 1;
        activity.selectedRow = 0;
        activity.queryParams[2] = "" + activity.pageNo;
        LoadingDialogUtil.showLoading(activity);
        activity.cargoQueryTask.query(activity.cargoCallback, activity.queryParams);
    }
}
