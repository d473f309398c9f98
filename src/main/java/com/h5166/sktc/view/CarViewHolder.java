/*
 * Holds the views of one car list row; CarCheckListener swaps checkBox's background to show
 * whether that car is selected.
 */
package com.h5166.sktc.view;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CarViewHolder {
    
	public LinearLayout rowLayout;
	public Button checkBox;
	public TextView plateView;
	public TextView detailView;
	
	final PublishCarsActivity activity;
	
	/**
	 * 车辆列表ViewHolder
	 */
	public CarViewHolder(PublishCarsActivity activity) {
		this.activity = activity;
	}
}
