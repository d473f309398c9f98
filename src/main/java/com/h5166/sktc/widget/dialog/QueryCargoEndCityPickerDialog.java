/*
 * A PickerDialog whose onPick writes column 2 of the picked MapEntity as the text of the button
 * passed in.
 */
package com.h5166.sktc.widget.dialog;

import android.widget.Button;

import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.view.QueryCargoActivity;

/**
 * End city picker of the cargo search: a pick shows the city's name on the button.
 */
public class QueryCargoEndCityPickerDialog extends PickerDialog {

	final QueryCargoActivity activity;
	private final Button button;

	public QueryCargoEndCityPickerDialog(QueryCargoActivity activity, Button button) {
		super(activity);
		this.activity = activity;
		this.button = button;
	}

	@Override
	void onPick(MapEntity item) {
		// Only the button changes; nothing is handed to the activity.
		button.setText(item.getString(2));
	}
}
