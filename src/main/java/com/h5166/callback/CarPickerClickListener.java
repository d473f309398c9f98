package com.h5166.callback;

import android.content.DialogInterface;

class CarPickerClickListener implements DialogInterface.OnClickListener {

	final CarPickerCallback owner;

	CarPickerClickListener(CarPickerCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.pick(which);
	}
}
