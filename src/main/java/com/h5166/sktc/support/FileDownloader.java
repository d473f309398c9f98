package com.h5166.sktc.support;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.h5166.R;
import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.util.DeviceStateUtil;
import com.h5166.framework.util.Logger;
import com.h5166.framework.util.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads to the root of external storage when DeviceStateUtil.hasSdCard() is true, otherwise to the
 * app's files directory.
 */
public class FileDownloader {

	/**
	 * Free bytes are blockSize times available blocks. Both are widened to long before
	 * multiplying, so 4096 × 1,000,000 gives 4,096,000,000, which is beyond int range.
	 */
	public static long getExternalAvailableSize() {
		File root = Environment.getExternalStorageDirectory();
		StatFs sf = new StatFs(root.getPath());
		long blockSize = sf.getBlockSize();
		long availCount = sf.getAvailableBlocks();
		return availCount * blockSize;

	}
	
	public static long getInternalAvailableSize(Context context) {
		File root = context.getFilesDir();
		StatFs sf = new StatFs(root.getPath());
		long blockSize = sf.getBlockSize();
		long availCount = sf.getAvailableBlocks();
		return availCount * blockSize;
		
	}
	
	/**
	 * 从fileUrl指定的位置下载文件到外部存储或应用目录
	 * 
	 * @param context
	 * @param fileUrl
	 * @return File 下载的文件
	 * @throws ServerException 空间不足时
	 * @throws NetworkException 服务器未返回文件或网络异常时
	 */
	public static File downloadFile(Context context, String fileUrl) throws NetworkException {

		// The file name is the text after the last "/", so ".../img/a.png" saves as "a.png". A
		// query string stays in the name, and a URL with no slash uses the whole string.
		String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
		File outputFile;
		if (DeviceStateUtil.hasSdCard()) {
			// save to external storage.
			outputFile = new File(Environment.getExternalStorageDirectory(),
					fileName);
		} else {
			// save to internal storage
			outputFile = new File(context.getFilesDir(), fileName);
		}

		HttpURLConnection connection = null;
		try {
			Log.d("erik_debug", fileUrl + "==" + outputFile.getAbsolutePath());
			URL url = new URL(fileUrl.trim());
			connection = (HttpURLConnection) url.openConnection();
			connection.connect();

			boolean hasSpace = false;
			if (DeviceStateUtil.hasSdCard()) {
				// getContentLength() returns -1 when the server sends no length, so this check
				// then passes.
				hasSpace = (getExternalAvailableSize() >= connection
						.getContentLength());
			} else {
				hasSpace = (getInternalAvailableSize(context) >= connection
						.getContentLength());
			}

			if (!hasSpace) {
				// The connection is released before the exception leaves the method.
				connection.disconnect();
				throw new ServerException("", MyApplication.getInstance()
						.getResources().getString(R.string.comm_no_space));
			} else {
				InputStream is = null;
				FileOutputStream fos = null;

				Logger.log("============" + connection.getResponseCode());
				// Only status 200 writes the file. Any other status is a failure, with nothing
				// written.
				int status = connection.getResponseCode();
				if (status == HttpURLConnection.HTTP_OK) {
					is = connection.getInputStream();
					fos = new FileOutputStream(outputFile);

					try {
						int read = -1;
						byte[] buffer = new byte[4096];
						while ((read = is.read(buffer)) != -1) {
							fos.write(buffer, 0, read);
						}
					} finally {
						fos.close();
						is.close();
					}
				}

				connection.disconnect();
				if (status != HttpURLConnection.HTTP_OK) {
					throw new NetworkException(status);
				}
			}

		} catch (IOException e) {
			Log.d("Download IOException:", "Failed to download", e);
			if (connection != null) {
				connection.disconnect();
			}
			// Any IOException, including one from URL parsing or connecting, is a network failure
			// as the request classes report it.
			throw new NetworkException(0);
		}

		return outputFile;
	}

}
