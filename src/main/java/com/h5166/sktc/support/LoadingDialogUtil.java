/*
 * Keeps one static progress dialog for the whole app and adds two package helpers: one hands an
 * apk to the system installer, the other reads an installed version name. showLoading and
 * hideLoading share the loadingDialog field. Every screen that opens the dialog must later call
 * hideLoading, as the callbacks in this package do on success and on failure.
 */
package com.h5166.sktc.support;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.h5166.R;

import java.io.File;

/**
 * The one loading dialog of the app. showLoading opens it over the given activity, replacing one
 * still open; hideLoading closes it and does nothing when none is open.
 */
public class LoadingDialogUtil {

	/**
	 * Holds the dialog that is open, or null. Because the field is static, it keeps a reference to
	 * its activity until hideLoading clears it.
	 */
	private static ProgressDialog loadingDialog;

	public static void showLoading(Activity activity) {
		// Closing any earlier dialog first means two quick taps leave one dialog, not an orphan
		// that no later hideLoading could reach.
		hideLoading();
		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setMessage(activity.getString(R.string.comm_loading));
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
	}

	public static void hideLoading() {
		// The field is cleared before dismissing, so a second call finds null and returns at once.
		// A dialog that is no longer showing is only forgotten.
		ProgressDialog dialog = loadingDialog;
		loadingDialog = null;
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Opens the system installer on the apk file.
	 */
	public static void installApk(Context context, File apkFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		// NEW_TASK lets this start from any Context, not only from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * The versionName of the installed package, or "" when it is not installed.
	 */
	public static String getPackageVersion(Context context, String packageName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					packageName, 0);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
