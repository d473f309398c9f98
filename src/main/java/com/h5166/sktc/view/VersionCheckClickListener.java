/*
 * Starts a version check from settings with the installed version as the only parameter.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.LoadingDialogUtil;

class VersionCheckClickListener implements View.OnClickListener {
	final SettingsActivity activity;

	VersionCheckClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// VersionCheckCallback hides the progress and offers the update, if any.
		LoadingDialogUtil.showLoading(activity);
		// The version of the "com.h5166" package as read by getPackageVersion; the callback gets
		// the activity to report into.
		String[] params = { LoadingDialogUtil.getPackageVersion(activity, "com.h5166") };
		activity.apiClient.checkUpdate(new VersionCheckCallback(activity), params);
	}
}
