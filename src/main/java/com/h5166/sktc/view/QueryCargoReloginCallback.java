/*
 * Completes the background login that QueryCargoActivity starts when a cargo query fails with an
 * expired session. A true result calls the activity's onResume again, so the work done there
 * reruns under the new session. onError and a false result both send the user back to
 * LoginActivity after a network-error toast.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.task.AsyncCallback;

    /**
     * Handles the re-login started when a cargo query fails with an expired session. On success it
     * runs onResume again. On failure or error it shows a network error and returns to
     * LoginActivity.
     */
    class QueryCargoReloginCallback extends AsyncCallback
    {
        final QueryCargoActivity activity;
        
        QueryCargoReloginCallback(QueryCargoActivity activity) {
            this.activity = activity;
        }
        
        @Override
        public void onStart()
        {
            super.onStart();
        }

        @Override
        public void onError(BaseException be)
        {
        	// Every login error lands here, and the user sees the same network-error message
        	// whatever the cause.
        	Toast.makeText(activity.getApplicationContext(),
        			activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
        	Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            // CLEAR_TOP removes any activities above an existing LoginActivity, and finish() then
            // removes this screen as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // The push-left animation is used for the move to LoginActivity in place of the
            // default transition.
            activity.overridePendingTransition(
                R.anim.push_left_in, R.anim.push_left_out);
            activity.finish();
        }

        /**
         * The Boolean is unboxed for the test, so only true or false can be acted on.
         */
        public void onLoginResult(Boolean result)
        {
            if (result)
            {
            	// Unlike QueryCargoPickerReloginCallback, success shows no toast. onResume is called
            	// directly, so its work runs again with the renewed session.
            	activity.onResume();   
            }else
            {
            	// Logs the refused result under the dev_debug tag before the user is sent to log
            	// in.
            	Log.d("dev_debug", "result:"+result);
            	Toast.makeText(activity.getApplicationContext(),
            			activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
            	// The intent and flags match onError, so both failure paths end on LoginActivity
            	// with this screen finished.
            	Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.overridePendingTransition(
                    R.anim.push_left_in, R.anim.push_left_out);
                activity.finish();
            }
        }

        @Override
        public void onSuccess(Object result)
        {
            // The login task must deliver a Boolean, because any other result type fails this
            // cast.
            onLoginResult((Boolean) result);
        }
    }
