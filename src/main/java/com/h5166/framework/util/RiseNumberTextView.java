/*
 * Adds no behaviour to TextView; its only constructor is the context-and-attributes one that
 * layout inflation calls.
 */
package com.h5166.framework.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for the counters on the home screen.
 */
public class RiseNumberTextView extends TextView {

	public RiseNumberTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
