/*
 * Receives the outcome of a cargo query task for QueryCargoActivity. On success it hides the
 * loading dialog, resets the list footer, warns when a page is empty and hands the rows to the
 * activity's appendCargos. On error it hides the loading dialog and, only for the session-expired
 * server code, logs in again with the stored account.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;

import java.util.ArrayList;

class CargoQueryCallback extends AsyncCallback
    {
        final QueryCargoActivity activity;
        
        CargoQueryCallback(QueryCargoActivity activity)
        {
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
            // Runs before any checks, so even a null exception ends the loading state.
            LoadingDialogUtil.hideLoading();
            
            if(be == null)
            {
                
            }else
            {
                // Matching the exact class name excludes subclasses of ServerException, which
                // instanceof would accept.
                if(be.getClass().getName().equals("com.h5166.framework.exception.ServerException"))		        
    	        {		        	
    	        	ServerException e = (ServerException)be;
    	        	// Session expired: log in again with the stored account
    	        	if(e.getCode().equals(Constants.SESSION_EXPIRED_CODE))
    	        	{
    	        		// Login arguments go in the order account, password, device id.
    	        		String loginParams[] = new String[]
    	                {
    	            		SessionStore.getAccount(),
    	            		SessionStore.getPassword(),
    	            		ActionUtil.getDeviceId(activity.getApplicationContext())
    	                };
    	        		
    	        		// QueryCargoReloginCallback runs onResume again on success, or sends the user to
    	        		// LoginActivity on failure.
    	        		new MixedTasks().login(new QueryCargoReloginCallback(activity), loginParams);
    	        	}
    	        }

            }
        }

        @Override
        public void onSuccess(Object result)
        {
            showResults((ArrayList) result);
        }

        public void showResults(ArrayList result)
        {
        	LoadingDialogUtil.hideLoading();            
        	// Removing the footer before the size check keeps at most one footer on the list
        	// across pages.
        	activity.cargoListView.removeFooterView(activity.footerView);
        	activity.loadingBar.setVisibility(View.GONE);
        	activity.loadMoreBtn.setVisibility(View.VISIBLE);
            // A full page may be followed by more results
            if (result.size() >= 10)
            {
            	// A page of 10 is treated as full: 10 or more rows show the footer, while 9 rows
            	// leave it off.
            	activity.cargoListView.addFooterView(activity.footerView);
            }
            
            if(result.size() == 0)
            {
            	// An empty page opens a one-button alert whose OK button only dismisses it.
            	final Dialog dialog = new Dialog(activity);
            	dialog.setContentView(R.layout.input_alert_dialog);
            	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            	Button okBtn = (Button)dialog.findViewById(R.id.ok_btn);
            	TextView alertContent = (TextView)dialog.findViewById(R.id.alert_content);
            	alertContent.setText(activity.getResources().getString(R.string.hhtx_common_no_result));
            	okBtn.setOnClickListener(new DialogDismissListener(this, dialog));
            	dialog.show();
            }   
            // The adapter is set again after the footer change, and the rows then go to
            // appendCargos.
            activity.cargoListView.setAdapter(activity.cargoAdapter);
            activity.appendCargos(result);
        }
    }
