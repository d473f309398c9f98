/*
 * Keeps a location client running for as long as the service lives, and lets its listener upload
 * each result. The uploader and callback fields are package-visible because the listener reads
 * them.
 */
package com.h5166.truck.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.h5166.sktc.service.LocationUploadTasks;

/***
 * 
 * 定位服务，每5分钟定位一次并上传位置
 * 
 */
public class UploadLocationService extends Service {


	private LocationClient locationClient;
 
	private UploadLocationListener listener = new UploadLocationListener(this);
	LocationUploadTasks uploader;
	UploadCallback uploadCallback;
	/**
	 * 启动定位
	 */
	private void startLocating() {

		// 将监听器注册到LocationClient中
		locationClient = new LocationClient(this);
		//设置定位监听
		locationClient.registerLocationListener(listener);
		 
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// The interval is in milliseconds, so 300000 ms gives 5 minutes between location requests.
		option.setScanSpan(300000);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();
 
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 启动后台定时服务，5分钟定位一次
	 */
	@Override
	public void onCreate() {

		// 启动定位
		startLocating();

		super.onCreate();

		uploader = new LocationUploadTasks();
		uploadCallback = new UploadCallback(this);
	}

	@Override
	public void onDestroy() {
		//关闭客户端
		locationClient.stop(); 
		// The client is stopped first so that no more results arrive. After that, the uploader's
		// cancel is called when an uploader exists.
		if(uploader != null){			
			uploader.cancelUploadLocation();
		}
		super.onDestroy();
	}
	
 
}
