/*
 * Shows simple alert dialogs with one OK button, with or without a title, and wires in listeners
 * that only dismiss the dialog on click or cancel.
 */
package com.h5166.sktc.support;

import android.app.AlertDialog;
import android.content.Context;

import com.h5166.R;

public class DialogHelper {
	private Context context;

	public DialogHelper(Context context) {
		// The context must be able to host a dialog window, such as an Activity, and it also
		// supplies the OK label resource.
		this.context = context;
	}

	public void showMessage(String msg) {
		new AlertDialog.Builder(context)
				.setMessage(msg)
				.setPositiveButton(
						context.getResources().getString(R.string.comm_ok),
						new DialogClickListener(this))
				.setOnCancelListener(new DialogCancelListener(this)).show();
	}

	public void showMessageWithTitle(String msg, String title) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton(
						context.getResources().getString(R.string.comm_ok),
						new DialogTitledClickListener(this))
				.setOnCancelListener(new DialogTitledCancelListener(this))
				.show();
	}
}
