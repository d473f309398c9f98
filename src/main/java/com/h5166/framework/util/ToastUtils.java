/*
 * Uses the application as context, so it needs no activity but needs MyApplication created.
 */
package com.h5166.framework.util;

import android.widget.Toast;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

	public static void show(String msg) {
		Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT)
				.show();
	}
}
