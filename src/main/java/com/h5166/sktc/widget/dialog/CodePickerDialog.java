/*
 * PickerDialog subclass for PublishCargoActivity. The type chosen at construction decides which
 * setter gets the picked code and which prompt the lower buttons get back.
 */
package com.h5166.sktc.widget.dialog;

import android.widget.Button;

import com.h5166.R;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.view.PublishCargoActivity;

/**
 * Province, city or district picker of the cargo publish form. A pick shows the name on the
 * button, hands the code to the setter the next level reads (1 start province, 2 end province,
 * 3 start city, 5 end city, 0 a district: none) and sets the buttons below back to their prompts.
 */
public class CodePickerDialog extends PickerDialog {

	final PublishCargoActivity activity;
	private final Button button;
	private final Button secondButton;
	/**
	 * Set only by the five-argument constructor; null otherwise.
	 */
	private Button thirdButton;
	private final int type;

	public CodePickerDialog(PublishCargoActivity activity, Button button, Button secondButton,
			Button thirdButton, int type) {
		this(activity, button, secondButton, type);
		this.thirdButton = thirdButton;
	}

	public CodePickerDialog(PublishCargoActivity activity, Button button, Button secondButton,
			int type) {
		super(activity);
		this.activity = activity;
		this.button = button;
		this.secondButton = secondButton;
		this.type = type;
	}

	@Override
	void onPick(MapEntity item) {
		// Key 2 is the name shown; key 1 is the code passed on.
		button.setText(item.getString(2));
		if (type == 1) {
			activity.setStartProvinceCode(item.getString(1));
		} else if (type == 2) {
			activity.setEndProvinceCode(item.getString(1));
		} else if (type == 3) {
			activity.setStartCityCode(item.getString(1));
		} else if (type == 5) {
			activity.setEndCityCode(item.getString(1));
		}
		// A province resets its city and district, a city its district.
		if (secondButton != null) {
			// Example: type 1, a start province, gives secondButton the city prompt and
			// thirdButton, if set, the district prompt.
			secondButton.setText(type == 1 || type == 2 ? R.string.publish_cargo_choose_city
					: R.string.publish_choose_district);
		}
		if (thirdButton != null) {
			thirdButton.setText(R.string.publish_choose_district);
		}
	}
}
