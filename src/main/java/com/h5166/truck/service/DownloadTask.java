/*
 * Runs the APK download off the calling thread and posts the outcome to the upgrade service's
 * handler, with what 0 for done and 1 for failed.
 */
package com.h5166.truck.service;

import android.os.Message;

/**
 * 下载任务
 * 
 */
	class DownloadTask implements Runnable {
		Message message;
		final UpgradeService service;

		DownloadTask(UpgradeService service) {
			this.service = service;
			message = service.handler.obtainMessage();
		}

		public void run() {
			if (service.downloadUrl != null) {
				message.what = 0;
				try {
					if (!service.downloadDir.exists()) {
						service.downloadDir.mkdirs();
					}
					if (!service.apkFile.exists()) {
						service.apkFile.createNewFile();
					}
					long downloadedSize = service.download(service.downloadUrl, service.apkFile);
					// A size of zero or less sends no message at all, so the handler never runs
					// for that outcome.
					if (downloadedSize > 0)
						// 下载完成
						service.handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
					message.what = 1;
					service.handler.sendMessage(message);
				}
			}
		}
	}
