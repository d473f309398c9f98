package com.h5166.sktc.view;

import android.os.AsyncTask;

import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.support.FileDownloader;

import java.io.File;

/**
 * Downloads the new apk behind the updating dialog, then hands it to the installer.
 */
class UpdateTask extends AsyncTask {
	final LaunchActivity activity;

	UpdateTask(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		File file = null;
		try {
			file = FileDownloader.downloadFile(activity, activity.apkPath);
		} catch (ServerException e) {
			e.printStackTrace();
		}
		return file;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.updateDialog.dismiss();
		activity.installApk(activity.apkPath);
	}
}
