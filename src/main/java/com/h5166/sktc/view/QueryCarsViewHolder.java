/*
 * Public fields with no logic; whoever builds the row assigns them. It also keeps the owning
 * search activity.
 */
package com.h5166.sktc.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a vehicle offer row's views so that recycled rows skip findViewById.
 */
public final class QueryCarsViewHolder {
	public ImageView carTypeImg;
	public ImageView phoneIconImg;
	public TextView locationTxt;
	public TextView publishNameTxt;
	public TextView publishTimeTxt;
	public TextView detailTxt;
	public TextView phoneTxt;
	public TextView mobileTxt;
	/**
	 * Set at construction and never changed. The view fields above start null.
	 */
	final QueryCarsActivity activity;
	public QueryCarsViewHolder(QueryCarsActivity activity) {
		this.activity = activity;
	}
}
