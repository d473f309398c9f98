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

/**
 * The upgrade service downloads the offered package with its notification, then offers to install it;
 * a failed download is told, with nothing to install.
 */
public class UpgradeServiceTest extends BackendTestCase {

	@Test
	public void downloadsTheNewVersionAndNotifiesToInstallIt() throws Exception {
		server.setServedVersion("3.0");
		String url = new UpdateService().checkUpdate("1.0").getString(3);
		UpgradeService service = Robolectric.buildService(UpgradeService.class,
				new Intent().putExtra("downloadUrl", url)).create().startCommand(0, 1).get();
		NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(service).isStoppedBySelf());

		Notification done = shadowOf(notifications).getNotification(Constants.NOTIFICATION_ID);
		assertEquals(service.getString(R.string.upgrade_click2install), done.extras.getString(Notification.EXTRA_TEXT));
		assertInstallsVersion(shadowOf(done.contentIntent).getSavedIntent(), "3.0");
	}

	@Test
	public void aFailedDownloadIsNotOfferedForInstall() throws Exception {
		server.setServedVersion("3.0");
		String url = new UpdateService().checkUpdate("1.0").getString(3);
		server.setServedVersion("3.1");
		UpgradeService service = Robolectric.buildService(UpgradeService.class,
				new Intent().putExtra("downloadUrl", url)).create().startCommand(0, 1).get();
		NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(service).isStoppedBySelf());

		Notification failed = shadowOf(notifications).getNotification(Constants.NOTIFICATION_ID);
		assertEquals(service.getString(R.string.upgrade_download_fail), failed.extras.getString(Notification.EXTRA_TEXT));
		assertNull(failed.contentIntent);
	}
}
