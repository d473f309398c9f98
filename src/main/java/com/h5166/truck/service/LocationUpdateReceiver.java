/*
 * Starts location upload, push work and the notification service on the first broadcast that
 * arrives while a session id is set, and uses a shared flag so that this happens once.
 */
package com.h5166.truck.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushManager;
import com.h5166.framework.util.MyApplication;
import com.h5166.sktc.push.NotificationService;
import com.h5166.sktc.support.AppConfig;
import com.h5166.sktc.support.SessionStore;

/**
 * 存在会话时，启动位置上传服务和百度推送服务（只启动一次）
 */
public class LocationUpdateReceiver extends BroadcastReceiver {

	/**
	 * 启动位置上传服务
	 * @param context
	 */
	private void startUploadService(Context context){
		Intent serviceIntent= new Intent();
		 
		// 设置Service    
		serviceIntent.setClass(context.getApplicationContext(), UploadLocationService.class);    
		// 启动Service     
		context.startService(serviceIntent);
 
	}
	 
	@Override
	public void onReceive(Context context, Intent intent) {
		// Needs both the one-shot flag and a non-null, non-empty session id. The flag is cleared
		// before anything is started, so each later broadcast skips this block.
		if(MyApplication.needStartUploadService && SessionStore.getJsessionId() != null && !SessionStore.getJsessionId().equals("")){
			 
			MyApplication.needStartUploadService = false;
			startUploadService(context);
			MyApplication.locationStarted = true;
			MyApplication.pushStarted = true;
			//启动百度推送服务
			PushManager.startWork(context,
					0,
					AppConfig.getMetaData(context, "api_key"));
			context.startService(new Intent(context, NotificationService.class));
			
		}
	}

}
