/*
 * Back button on the vehicle modify form: finishing drops unsent edits and sends nothing to the
 * server.
 */
package com.h5166.sktc.view;

import android.view.View;

class ModifyBackClickListener implements View.OnClickListener {
    final ModifyCarActivity activity;
    ModifyBackClickListener(ModifyCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
