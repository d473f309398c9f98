package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.ActionUtil;

/**
 * Copies a text fixed at construction. The field named activity is a CarsListAdapter, and its
 * activity supplies the context.
 */
class CopyTextListener implements View.OnClickListener
{
    final CarsListAdapter activity;
    private final String text;
    CopyTextListener(CarsListAdapter activity, String text)
    {
    	this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v)
    {
        ActionUtil.copyText(text, activity.activity);
    }
}
