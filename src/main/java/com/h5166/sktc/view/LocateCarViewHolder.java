/*
 * One instance is kept per row view. The public fields start null and must be set once the row is
 * inflated; the activity reference is fixed at construction.
 */
package com.h5166.sktc.view;

import android.widget.TextView;

/**
 * Holds a located vehicle row's views so that recycled rows skip findViewById.
 */
public final class LocateCarViewHolder {
	public TextView plate;
	public TextView detail;
	public TextView time;
	public TextView phone;
	public TextView location;
	final LocateCarsActivity activity;
	public LocateCarViewHolder(LocateCarsActivity activity) {
		this.activity = activity;
	}
}
