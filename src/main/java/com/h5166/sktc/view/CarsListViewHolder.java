/*
 * Fields mirror one row of the user's own vehicle list: summary texts, an auth image, a fold image
 * with the moreDetail layout, and info, map and call buttons. Kept in the row's tag and filled
 * once.
 */
package com.h5166.sktc.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds a row of my vehicles so that recycled rows skip findViewById.
 */
public final class CarsListViewHolder {
	public ImageView authImg;
	public ImageView foldImg;
	public TextView plate;
	public TextView detail;
	public TextView company;
	public TextView time;
	public TextView device;
	public TextView phone;
	public TextView locationTxt;
	public Button infoBtn;
	public Button mapBtn;
	public Button callBtn;
	public RelativeLayout moreDetail;
	final CarsListActivity activity;
	public CarsListViewHolder(CarsListActivity activity) {
		this.activity = activity;
	}
}
