/*
 * Moves QueryCargoActivity to its next result page by incrementing pageNo and rewriting slot 2 of
 * queryParams, which carries the page number as text.
 */
package com.h5166.sktc.view;

import android.view.View;

/**
 * Asks for the next page with the same queryParams. The loading bar stands in for the load-more
 * button until CargoQueryCallback swaps them back.
 */
class QueryCargoNextPageListener implements View.OnClickListener
{
    final QueryCargoActivity activity;

    QueryCargoNextPageListener(QueryCargoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.pageNo = activity.pageNo + 1;
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.loadMoreBtn.setVisibility(View.GONE);
        // Example: pageNo 1 becomes 2 and queryParams[2] becomes "2", while the other slots keep
        // the previous search filters.
        activity.queryParams[2] = ""
            + activity.pageNo;
        activity.cargoQueryTask.query(activity.cargoCallback,
            activity.queryParams);
    }
}
