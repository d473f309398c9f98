package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.ActionUtil;

class ContactPhoneClickListener implements View.OnClickListener {

    final QueryCarsActivity activity;
    QueryCarsViewHolder owner;

    ContactPhoneClickListener(final QueryCarsActivity activity) {
        this.activity = activity;
    }

    public void setOwner(final QueryCarsViewHolder owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        // setOwner must be called before any click, because the number is read from owner's
        // phoneTxt.
        ActionUtil.dial(owner.phoneTxt.getText().toString(), activity);
    }

}
