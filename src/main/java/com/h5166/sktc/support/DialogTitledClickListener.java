/*
 * Dismisses the titled dialog on click, whatever button index it receives, and keeps the
 * DialogHelper that created it.
 */
package com.h5166.sktc.support;

import android.content.DialogInterface;

class DialogTitledClickListener implements DialogInterface.OnClickListener {

	DialogTitledClickListener(DialogHelper dialogHelper) {
		helper = dialogHelper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final DialogHelper helper;
}
