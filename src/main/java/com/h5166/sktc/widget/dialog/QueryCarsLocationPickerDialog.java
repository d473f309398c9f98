/*
 * One PickerDialog serving three buttons of the vehicle search, told apart by type: column 2 of
 * the pick labels the button, and column 1 goes to the screen for the two province kinds.
 */
package com.h5166.sktc.widget.dialog;

import android.widget.Button;

import com.h5166.R;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.view.QueryCarsActivity;

/**
 * Province or city picker of the vehicle search. A pick shows the name on the button; a province
 * also hands its code to the screen and sets the city button back to all cities.
 */
public class QueryCarsLocationPickerDialog extends PickerDialog {

	final QueryCarsActivity activity;
	private final Button button;
	private Button cityButton;
	/** 1 start province, 2 end province, 0 a city. */
	private int type = 0;

	public QueryCarsLocationPickerDialog(QueryCarsActivity activity, Button button) {
		super(activity);
		this.activity = activity;
		this.button = button;
	}

	/**
	 * Province pickers pass the dependent city button and type 1 or 2; the two-argument form
	 * leaves type 0 and no city button.
	 */
	public QueryCarsLocationPickerDialog(QueryCarsActivity activity, Button button, Button cityButton, int type) {
		this(activity, button);
		this.cityButton = cityButton;
		this.type = type;
	}

	@Override
	void onPick(MapEntity item) {
		button.setText(item.getString(2));
		if (type == 1) {
			activity.setStartLocation(item.getString(1));
		} else if (type == 2) {
			activity.setEndLocation(item.getString(1));
		}
		// Runs for any type given a city button, so the shown city never stays over from another
		// province.
		if (cityButton != null) {
			cityButton.setText(R.string.query_all_city);
		}
	}
}
