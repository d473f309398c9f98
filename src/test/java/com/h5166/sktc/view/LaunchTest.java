/*
 * Two start-up checks: a first start walks through the launch screen, the intro pages and the
 * login screen, and every activity the manifest declares opens given one shared set of extras. The
 * second signs a user up first, so screens that need a logged-in user have one.
 */
package com.h5166.sktc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.h5166.BackendTestCase;
import com.h5166.R;
import com.h5166.sktc.support.SessionStore;

import org.junit.Test;

/**
 * The start, as a new user goes: the launch screen checks the version with the backend, shows the
 * intro pages on the first start of a version, then the login screen. Also the start command
 * (README): it prints the screen reached.
 */
public class LaunchTest extends BackendTestCase {

	@Test
	public void startGoesThroughTheIntroToTheLoginScreen() throws Exception {
		// Clearing the stored version name makes this start count as the first of its version.
		SessionStore.setVersionName("");
		LaunchActivity launch = open(LaunchActivity.class, null);
		Intent intro = nextScreen(launch);
		assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

		IntroActivity pages = open(IntroActivity.class, intro);
		ViewPager pager = (ViewPager) pages.findViewById(R.id.viewpager);
		// Pages are visited in order up to the last before the start button is clicked.
		for (int page = 1; page < pager.getAdapter().getCount(); page++) {
			pager.setCurrentItem(page);
		}
		pages.findViewById(R.id.start_button).performClick();
		Intent next = nextScreen(pages);
		System.out.println("Screen reached: " + next.getComponent().getClassName());
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void everyScreenOpensWithTheExtrasItsCallersGive() throws Exception {
		signUp("13900000001", "secret1", "王五");
		Context app = RuntimeEnvironment.getApplication();
		// Every activity in the app's manifest, read through the package manager.
		ActivityInfo[] screens = app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_ACTIVITIES).activities;
		for (ActivityInfo screen : screens) {
			// One intent carries every extra any caller gives, so each screen finds what it reads.
			Intent intent = new Intent().setClassName(app, screen.name)
					.putExtra("id", "1").putExtra("plate", "京A12345").putExtra("type", "厢式车")
					.putExtra("length", "9.6米").putExtra("weight", "10吨").putExtra("phone", "13900000001")
					.putExtra("lng", "116.404").putExtra("lat", "39.915").putExtra("location", "北京市");
			Activity opened = open(Class.forName(screen.name).asSubclass(Activity.class), intent);
			// The screen's class name is the failure message, naming the one that failed to open.
			assertNotNull(screen.name, opened.getWindow().getDecorView());
		}
	}
}
