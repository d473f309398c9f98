/*
 * A PickerDialog for LocateCarsActivity whose onPick labels its button with column 2 of the pick;
 * constructed with a city button, it acts as the province picker.
 */
package com.h5166.sktc.widget.dialog;

import android.widget.Button;

import com.h5166.R;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.view.LocateCarsActivity;

/**
 * Province or city picker of the vehicle locating screen. A pick shows the name on the button; a
 * province also hands its code to setProvinceCode, which the city lookup reads, and sets the city
 * button back to all cities.
 */
public class RegionPickerDialog extends PickerDialog {

	final LocateCarsActivity activity;
	private final Button button;
	private Button cityButton;

	public RegionPickerDialog(LocateCarsActivity activity, Button button) {
		super(activity);
		this.activity = activity;
		this.button = button;
	}

	public RegionPickerDialog(LocateCarsActivity activity, Button button, Button cityButton) {
		this(activity, button);
		this.cityButton = cityButton;
	}

	@Override
	void onPick(MapEntity item) {
		button.setText(item.getString(2));
		// A city button is what marks the province picker: without one, a pick only changes the
		// label, and column 1 is not passed on.
		if (cityButton != null) {
			activity.setProvinceCode(item.getString(1));
			cityButton.setText(R.string.query_all_city);
		}
	}
}
