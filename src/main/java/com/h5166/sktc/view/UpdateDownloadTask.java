/*
 * Downloads the update from the settings activity's updateUrl off the main thread, then closes the
 * update dialog back on the main thread. If FileDownloader throws a NetworkException, the file is
 * null and a network-error toast is shown. On success, the update URL is passed to the activity's
 * onUpdateDownloaded.
 */
package com.h5166.sktc.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.NetworkException;
import com.h5166.sktc.support.FileDownloader;

import java.io.File;

class UpdateDownloadTask extends AsyncTask {
    final SettingsActivity activity;

    public UpdateDownloadTask(SettingsActivity activity) {
        this.activity = activity;
    }
	
	 protected File downloadFile(Void... params) {
         File file = null;
         try {
			file = FileDownloader.downloadFile(activity, activity.updateUrl);
		} catch (NetworkException e) {
			e.printStackTrace();
		}
         return file;
     }

     protected void onDownloadFinished(File file) {
         activity.updateDialog.dismiss();
         if (file == null) {
             Toast.makeText(activity, activity.getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
             return;
         }
         activity.onUpdateDownloaded(activity.updateUrl);
     }
	
	@Override
	protected Object doInBackground(Object... params) {
		// The task's parameters are ignored; the URL always comes from the activity.
		return downloadFile();
	}
	
	@Override
    protected void onPostExecute(Object result) {
        onDownloadFinished((File) result);
    }
	
	@Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
