/*
 * On each connectivity broadcast, checks the currently active network and shows a dialog message
 * that names its kind, or says there is none.
 */
package com.h5166.truck.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.h5166.framework.util.Logger;
import com.h5166.sktc.support.DialogHelper;

/**
 * 此广播处理网络状态改变的事件,判断此时网络是否可用
 */
public class ConnectivityReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		Logger.log("========ConnectivityReceiver========");
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		DialogHelper dialog= new DialogHelper(context);
		// A null NetworkInfo means there is no active network, and it gets the no-network message,
		// as does a network that is not connected. A connected network of a type other than Wi-Fi
		// or mobile shows nothing.
		if (activeNetInfo != null && activeNetInfo.isConnected()) {

			if(activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI){
				
				dialog.showMessage("wifi");
				
			}else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				Logger.log("==========ConnectivityManager.TYPE_MOBILE===========");
				dialog.showMessage("moblie");
				 
			}

			
		}else{
			
			dialog.showMessage("no network");
		}
	}

}
