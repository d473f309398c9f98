package com.h5166.sktc.view;

import android.content.Intent;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;

/**
 * Login callback.
 */
class QueryCarsLoginCallback extends AsyncCallback {

    final QueryCarsActivity activity;

    QueryCarsLoginCallback(final QueryCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestError(BaseException ex) {
        // A failed login request is handled like a false result: a toast, then a return to
        // LoginActivity.
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);

        // clear back history
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // overridePendingTransition follows startActivity so the slide plays as LoginActivity
        // appears. Finishing keeps this screen out of the back stack.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        activity.finish();
    }

    public void handleResult(Boolean result) {
        // On success, this activity's onResume is called directly so its resume steps run again,
        // and the query (which onResume does not send) is sent again with the new session.
        if (result) { // login success
            activity.onResume();
            activity.carsQueryTask.query(activity.carsCallback, activity.queryParams);
        } else { // login failure
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);

            // clear back history
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            activity.finish();
        }
    }

    @Override
    public void handleResult(Object object) {
        // object must be a Boolean; a null would fail on unboxing.
        handleResult((Boolean) object);
    }

}
