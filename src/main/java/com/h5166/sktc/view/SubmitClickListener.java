/*
 * When clicked, runs the activity's validateInputs and, only when that returns true, sends the
 * real name, mobile, phone and id texts, in that order, to personService.updatePersonInfo with
 * infoCallback to receive the result.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

class SubmitClickListener implements OnClickListener {
	final  PersonInfoActivity activity;

	SubmitClickListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInputs()) {
			String[] params = { activity.realNameEdit.getText().toString(),
					activity.mobileEdit.getText().toString(),
					activity.phoneEdit.getText().toString(),
					activity.idEdit.getText().toString() };
			activity.personService.updatePersonInfo(activity.infoCallback,
					params);
		}
	}
}
