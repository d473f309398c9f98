/*
 * Each test asks the backend's update check for a download URL, starts UpgradeService on it and
 * reads back the notification posted under Constants.NOTIFICATION_ID once the service has stopped
 * itself.
 */
package com.h5166.truck.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.h5166.BackendTestCase;
import com.h5166.R;
import com.h5166.sktc.Constants;
import com.h5166.sktc.remote.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The upgrade service downloads the offered package with its notification, then offers to install it;
 * a failed download is told, with nothing to install.
 */
public class UpgradeServiceTest extends BackendTestCase {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void downloadsTheNewVersionAndNotifiesToInstallIt() throws Exception {
		server.setServedVersion("3.0");
		// The check is made as version 1.0 while 3.0 is served. The finished notification must
		// read click-to-install, and its content intent must open the installer for 3.0.
		Notification done = notificationAfterDownloading(new UpdateService().checkUpdate("1.0").getString(3));
		assertEquals(app.getString(R.string.upgrade_click2install), done.extras.getString(Notification.EXTRA_TEXT));
		assertInstallsVersion(shadowOf(done.contentIntent).getSavedIntent(), "3.0");
	}

	@Test
	public void aFailedDownloadIsNotOfferedForInstall() throws Exception {
		server.setServedVersion("3.0");
		// The URL is taken while 3.0 is offered, and the server then moves to 3.1, so that URL no
		// longer leads to a package and the download fails.
		String url = new UpdateService().checkUpdate("1.0").getString(3);
		server.setServedVersion("3.1");
		Notification failed = notificationAfterDownloading(url);
		assertEquals(app.getString(R.string.upgrade_download_fail), failed.extras.getString(Notification.EXTRA_TEXT));
		assertNull(failed.contentIntent);
	}

	/** Starts the service on url and gives the notification it leaves once it has stopped itself. */
	private Notification notificationAfterDownloading(String url) throws Exception {
		UpgradeService service = Robolectric.buildService(UpgradeService.class,
				new Intent().putExtra("downloadUrl", url)).create().startCommand(0, 1).get();
		waitFor(() -> shadowOf(service).isStoppedBySelf());
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(notifications).getNotification(Constants.NOTIFICATION_ID);
	}
}
