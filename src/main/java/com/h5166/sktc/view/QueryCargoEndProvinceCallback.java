/*
 * Receives the province list that QueryCargoEndProvinceClickListener requests for the destination
 * of a cargo search. Success passes the raw list to showPicker, which opens a LocationPickerDialog
 * only when the list has entries. Errors go through onError, where a session-expired
 * ServerException starts a background login with the stored credentials and hands its outcome to
 * QueryCargoPickerReloginCallback. The loading overlay shown by the click listener is hidden on
 * both paths.
 */
package com.h5166.sktc.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.Constants;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.SessionStore;
import com.h5166.sktc.widget.dialog.LocationPickerDialog;

import java.util.ArrayList;

/**
 * Shows the end province and city picker after the province query. Every error dismisses the
 * loading dialog, and only a server session-expired code leads to a re-login.
 */
class QueryCargoEndProvinceCallback extends AsyncCallback
  {
      final QueryCargoActivity activity;
      
      QueryCargoEndProvinceCallback(QueryCargoActivity activity)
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
          LoadingDialogUtil.hideLoading();
          if(be == null)
          {
              
          }else
          {
              // The exact class name is compared, so subclasses of ServerException are not handled
              // here.
              if(be.getClass().getName().equals("com.h5166.framework.exception.ServerException"))                  
              {                   
                  ServerException e = (ServerException)be;
                  // Other server codes, and errors of any other class, end here with no message to
                  // the user.
                  if(e.getCode().equals(Constants.SESSION_EXPIRED_CODE))
                  {
                      // Credentials come from SessionStore and the device id from ActionUtil, in
                      // the order account, password, device id.
                      String loginParams[] = new String[]
                      {
                          SessionStore.getAccount(),
                          SessionStore.getPassword(),
                          ActionUtil.getDeviceId(activity.getApplicationContext())
                      };
                      
                      // QueryCargoPickerReloginCallback asks the user to repeat the selection after a
                      // successful re-login and opens LoginActivity on failure.
                      new MixedTasks().login(new QueryCargoPickerReloginCallback(activity), loginParams);
                  }
              }
          }
      }

      @Override
      public void onSuccess(Object result)
      {
          // Raw cast: the province query is expected to return an ArrayList, and any other type
          // throws before the picker step.
          showPicker((ArrayList) result);
      }

      public void showPicker(ArrayList result)
      {
          // Hidden again here because success arrives through onSuccess, not onError.
          LoadingDialogUtil.hideLoading();
          // An empty result only closes the loading dialog, and no picker opens.
          if (!result.isEmpty())
          {
              // The picker writes to endProvinceBtn and endCityBtn.
              // QueryCargoStartProvinceCallback passes the start buttons with 1 instead of 2.
              LocationPickerDialog dlgPop = 
                      new LocationPickerDialog(activity, activity.endProvinceBtn,  activity.endCityBtn, 2);
              // A transparent window background removes the default dialog frame colour around the
              // picker's own layout.
              dlgPop.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              // setItems gives the dialog the full province list before show() displays it.
              dlgPop.setItems(result);
              dlgPop.show();
          }
      }
  }
