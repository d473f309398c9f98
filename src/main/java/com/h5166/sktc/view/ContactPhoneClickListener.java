/*
 * Dials the contact number shown in a query result row. One listener serves one
 * QueryCarsViewHolder, and the number is read from that row's phoneTxt at click time, so it
 * follows whatever text the row shows at that moment.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.ActionUtil;

class ContactPhoneClickListener implements View.OnClickListener {

    final QueryCarsActivity activity;
    QueryCarsViewHolder holder;

    ContactPhoneClickListener(final QueryCarsActivity activity) {
        this.activity = activity;
    }

    public void setHolder(final QueryCarsViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        // setHolder must be called before any click, because the number is read from holder's
        // phoneTxt.
        ActionUtil.dial(holder.phoneTxt.getText().toString(), activity);
    }

}
