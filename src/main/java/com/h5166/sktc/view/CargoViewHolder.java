/*
 * Stored in a row's view tag, with fields filled once when the row is inflated. The activity field
 * lets row handlers reach the cargo query screen.
 */
package com.h5166.sktc.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a cargo row's views so that recycled rows skip findViewById.
 */
public final class CargoViewHolder {
	public ImageView typeImage;
	public ImageView phoneIcon;
	public TextView location;
	public TextView publishName;
	public TextView publishTime;
	public TextView detail;
	public TextView phone;
	public TextView mobile;
	final QueryCargoActivity activity;
	public CargoViewHolder(QueryCargoActivity activity) {
		this.activity = activity;
	}
}
