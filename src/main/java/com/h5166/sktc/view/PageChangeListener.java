/*
 * ViewPager listener for the intro screen. Each settled selection is copied into
 * activity.currentPage and decides whether the start button shows.
 */
package com.h5166.sktc.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Tracks the shown intro page; the start button shows on the last one only.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final IntroActivity activity;

	PageChangeListener(IntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;
		// With three pageViews, only position 2 equals size minus 1. Swiping back to position 1
		// hides the button again.
		if (position == activity.pageViews.size() - 1) {
			activity.startButton.setVisibility(View.VISIBLE);
		} else {
			activity.startButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
