/*
 * Fetches an upgrade apk named by the start intent while a download notification is up.
 * onStartCommand sets the target file and the notification, then starts one DownloadTask thread
 * unless the downloading flag is set; download performs the HTTP transfer into a file. The fields
 * carry that per-start state for DownloadTask and UpgradeHandler, which get the service itself.
 */
package com.h5166.truck.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.h5166.R;
import com.h5166.framework.util.DeviceStateUtil;
import com.h5166.sktc.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包，下载中在通知栏提示，完成后点击通知安装
 */
public class UpgradeService extends Service {

	Handler handler = new UpgradeHandler(this);
	String downloadUrl;
	File downloadDir;
	File apkFile;
	boolean downloading = false;
	PendingIntent pendingIntent;
	Notification notification;
	NotificationManager notificationManager;
	Intent serviceIntent;
	Context context;

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The apk's address comes in the "downloadUrl" extra; it is saved under its own file name.
		context = this;
		serviceIntent = intent;
		downloadUrl = intent.getStringExtra("downloadUrl");
		// Storage on the card when DeviceStateUtil reports one, else the app's private files
		// folder.
		if (DeviceStateUtil.hasSdCard()) {
			downloadDir = Environment.getExternalStorageDirectory();
		} else {
			downloadDir = getFilesDir();
		}
		// The text after the last slash: "files/truck-2.apk" gives "truck-2.apk"; with no slash
		// lastIndexOf is -1, so the whole text is kept.
		String fileName = downloadUrl == null ? "" : downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
		apkFile = new File(downloadDir, fileName);

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.stat_sys_download)
				.setContentTitle(getString(R.string.upgrade_notification_title))
				.setContentText(getString(R.string.upgrade_downloading))
				.build();
		// Each start re-posts under the same id, replacing rather than stacking notifications.
		notificationManager.notify(Constants.NOTIFICATION_ID, notification);

		// One download at a time; UpgradeHandler clears the flag when it ends.
		if (!downloading) {
			downloading = true;
			new Thread(new DownloadTask(this)).start();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 下载url到file，返回写入的字节数
	 */
	long download(String url, File file) throws Exception {
		long written = 0;
		HttpURLConnection connection = (HttpURLConnection) new URL(url.trim()).openConnection();
		try {
			// Anything but 200 throws before the file is opened, so an existing file keeps its
			// contents.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP status " + connection.getResponseCode());
			}
			InputStream is = connection.getInputStream();
			FileOutputStream fos = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[4096];
				int read;
				// Up to 4096 bytes per read until -1: a 10000-byte body might come as 4096, 4096
				// and 1808, leaving written at 10000.
				while ((read = is.read(buffer)) != -1) {
					fos.write(buffer, 0, read);
					written += read;
				}
			} finally {
				fos.close();
				is.close();
			}
		} finally {
			connection.disconnect();
		}
		return written;
	}
}
