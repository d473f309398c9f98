/*
 * Forwards a row click in a picker's list to PickerDialog.pick with the row position only; the
 * view and id go unused.
 */
package com.h5166.sktc.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

class PickerItemClickListener implements AdapterView.OnItemClickListener {

	final PickerDialog owner;

	PickerItemClickListener(PickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.pick(position);
	}
}
