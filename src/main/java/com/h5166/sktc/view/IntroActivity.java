/*
 * Shows a three-page introduction in a ViewPager with a start button; onCreate sets the layout,
 * builds the pages and the adapter, then attaches the button and page-change listeners, each of
 * which is handed this activity so it can reach the shared fields.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.h5166.R;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends Activity {
	
	private ViewPager viewPager;

	private View firstPageView;
	private View secondPageView;
	private View thirdPageView;

	/**
	 * Filled in initViews in the order first, second, third, so each index matches its pager
	 * position.
	 */
	List pageViews = new ArrayList();
	Button startButton;
	/**
	 * Stays -1 until initViews selects page 0.
	 */
	int currentPage = -1;

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		startButton = (Button) findViewById(R.id.start_button);

		LayoutInflater inflater = getLayoutInflater();
		firstPageView = inflater.inflate(R.layout.first_pager_layout, null);
		secondPageView = inflater.inflate(R.layout.second_pager_layout, null);
		thirdPageView = inflater.inflate(R.layout.third_pager_layout, null);
		pageViews.add(firstPageView);
		pageViews.add(secondPageView);
		pageViews.add(thirdPageView);
		IntroPagerAdapter adapter = new IntroPagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		currentPage = 0;
	}

	private void bindListeners() {
		startButton.setOnClickListener(new StartButtonClickListener(this));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduction);
		initViews();
		bindListeners();
	}
}
