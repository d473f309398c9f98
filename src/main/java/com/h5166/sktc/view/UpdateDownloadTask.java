package com.h5166.sktc.view;

import android.os.AsyncTask;

import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.support.FileDownloader;

import java.io.File;

class UpdateDownloadTask extends AsyncTask {
    final SettingsActivity activity;

    public UpdateDownloadTask(SettingsActivity activity) {
        this.activity = activity;
    }
	
	 protected File downloadFile(Void... arg0) {
         File file = null;
         try {
			file = FileDownloader.downloadFile(activity, activity.updateUrl);
		} catch (ServerException e) {
			e.printStackTrace();
		}
         return file;
     }

     protected void onDownloadFinished(File file) {
         activity.updateDialog.dismiss();
         activity.onUpdateDownloaded(activity.updateUrl);
     }
	
	@Override
	protected Object doInBackground(Object... params) {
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
