/*
 * Handles the message a download task posts when it ends. What 0 posts a notification that opens
 * the installer for the downloaded APK and broadcasts completion, and what 1 posts a failure
 * notification. Both share the service's notification, pending intent and downloading flag, and
 * the service is stopped either way.
 */
package com.h5166.truck.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.h5166.R;
import com.h5166.sktc.Constants;

// 定义Handler对象
class UpgradeHandler extends Handler {
	final UpgradeService owner;

	UpgradeHandler(UpgradeService owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// Cleared first, so for either outcome the service no longer counts as downloading.
		owner.downloading = false;

		switch (msg.what) {
		// 下载完成
		case 0:
			// 点击安装PendingIntent
			Uri uri = Uri.fromFile(owner.apkFile);
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			// The package-archive MIME type makes this view intent open the system installer for
			// the APK file.
			installIntent.setDataAndType(uri,
					"application/vnd.android.package-archive");
			// Kept on the owner, for the notification it is put on.
			owner.pendingIntent = PendingIntent.getActivity(owner, 0,
					installIntent, PendingIntent.FLAG_IMMUTABLE);

			owner.notification.defaults = Notification.DEFAULT_SOUND;// 铃声提醒
			owner.notification = new Notification.Builder(owner).setSmallIcon(android.R.drawable.stat_sys_download_done)
					.setDefaults(owner.notification.defaults).setContentTitle(owner
					.getString(R.string.upgrade_notification_title)).setContentText(owner
					.getString(R.string.upgrade_click2install)).setContentIntent(owner.pendingIntent).build();
			// Posting under the same Constants.NOTIFICATION_ID replaces any earlier notification
			// with that id instead of adding another one.
			owner.notificationManager.notify(Constants.NOTIFICATION_ID,
					owner.notification);

			broadcastDownloadDone();

			// 关闭service
			owner.stopSelf();
			break;
		// The download failed: the notification says so, with nothing to install, and no
		// "download done" goes out.
		case 1:
			// 设置为下载失败状态
			owner.notification = new Notification.Builder(owner).setSmallIcon(android.R.drawable.stat_sys_download_done)
					.setDefaults(owner.notification.defaults).setContentTitle(owner.getString(R.string.upgrade_notification_title))
					.setContentText(owner.getString(R.string.upgrade_download_fail)).build();
			owner.notificationManager.notify(Constants.NOTIFICATION_ID, owner.notification);
			// 关闭service
			owner.stopSelf();
			break;
		}
		// Runs after the switch for every what value, including values neither case matches, so
		// the service is always stopped.
		owner.stopService(owner.serviceIntent);
		owner.stopSelf();
	}

	/**
	 * 下载完毕，发出广播，通知前台页面，下载完成
	 */
	private void broadcastDownloadDone() {
		Intent broadcastIntent = new Intent();
		// Receivers registered for this action get a downloadDone extra, which this method only
		// ever sets to true.
		broadcastIntent.setAction("com.h5166.service.UpgradeService");
		broadcastIntent.putExtra("downloadDone", true);
		owner.context.sendBroadcast(broadcastIntent);
	}
}
