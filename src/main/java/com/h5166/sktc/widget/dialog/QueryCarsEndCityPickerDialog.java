/*
 * Same as the cargo search's end city picker but bound to QueryCarsActivity: onPick writes column
 * 2 of the picked entry on the button.
 */
package com.h5166.sktc.widget.dialog;

import android.widget.Button;

import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.view.QueryCarsActivity;

/**
 * End city picker of the vehicle search: a pick shows the city's name on the button.
 */
public class QueryCarsEndCityPickerDialog extends PickerDialog {

	final QueryCarsActivity activity;
	private final Button button;

	public QueryCarsEndCityPickerDialog(QueryCarsActivity activity, Button button) {
		super(activity);
		this.activity = activity;
		this.button = button;
	}

	@Override
	void onPick(MapEntity item) {
		// No other view or screen state changes on a pick.
		button.setText(item.getString(2));
	}
}
