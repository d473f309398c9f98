/*
 * Raw AsyncTask: doInBackground runs FileDownloader on a worker thread with the activity's
 * apkPath, and onPostExecute runs on the UI thread with the value it returned.
 */
package com.h5166.sktc.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.NetworkException;
import com.h5166.sktc.support.FileDownloader;

import java.io.File;

/**
 * Downloads the new apk behind the updating dialog, then hands it to the installer; a failed
 * download goes on as if the update were ignored.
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
		} catch (NetworkException e) {
			e.printStackTrace();
		}
		return file;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The updating dialog is closed first, in both outcomes.
		activity.updateDialog.dismiss();
		if (result == null) {
			// Nothing was downloaded: the user is told, and the start goes on without the update.
			Toast.makeText(activity, activity.getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
			activity.navigateNext();
			return;
		}
		// Any non-null result counts as success.
		activity.installApk(activity.apkPath);
	}
}
