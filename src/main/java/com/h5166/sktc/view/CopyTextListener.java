package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.ActionUtil;

/**
 * Copies a text fixed at construction. The adapter's activity supplies the context.
 */
class CopyTextListener implements View.OnClickListener
{
    final CarsListAdapter adapter;
    private final String text;
    CopyTextListener(CarsListAdapter adapter, String text)
    {
    	this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View v)
    {
        ActionUtil.copyText(text, adapter.activity);
    }
}
