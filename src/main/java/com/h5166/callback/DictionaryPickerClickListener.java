/*
 * Forwards the index of the tapped dialog row to DictionaryPickerCallback.pick, which writes that
 * row's text into the target views.
 */
package com.h5166.callback;

import android.content.DialogInterface;

class DictionaryPickerClickListener implements DialogInterface.OnClickListener {

	final DictionaryPickerCallback owner;

	DictionaryPickerClickListener(DictionaryPickerCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.pick(which);
	}
}
