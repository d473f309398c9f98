/*
 * Back button handler for QueryCargoActivity; it decides from currentMode whether a fresh
 * Logistics screen is launched, and always finishes the activity afterwards, so the search screen
 * never stays on the stack.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;

class QueryCargoBackListener implements View.OnClickListener
{
    final QueryCargoActivity activity;
    
    QueryCargoBackListener(QueryCargoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        // In returnMode the Logistics screen is started before this one finishes. In any other
        // mode the activity just closes.
        if (activity.currentMode == QueryCargoActivity.returnMode)
        {
            Intent intent = new Intent();
            intent.setClass(activity, Logistics.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
