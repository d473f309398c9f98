/*
 * Dismisses a titled dialog when it is cancelled, for example by the back key, and keeps the
 * DialogHelper that created it.
 */
package com.h5166.sktc.support;

import android.content.DialogInterface;

class DialogTitledCancelListener implements DialogInterface.OnCancelListener {

	DialogTitledCancelListener(DialogHelper dialogHelper) {
		helper = dialogHelper;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}

	final DialogHelper helper;
}
