/*
 * Set by CargoListAdapter on a row's phone icon, and reaches the activity through the adapter's
 * field. Because the cargo screen is finished, leaving login does not return to that list.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;

/**
 * Sends a logged-out user to LoginActivity and finishes the cargo query screen behind it.
 */
class CargoPhoneIconLoginListener implements View.OnClickListener
{
    final CargoListAdapter adapter;

    CargoPhoneIconLoginListener(CargoListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(adapter.activity, LoginActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
    }
}
