/*
 * The password update reports through onResult or onError, and both build the same dialog. OK
 * always dismisses it. On success, OK also finishes ModifyPasswordsActivity through
 * ModifyPasswordSuccessListener, which reads the activity from this callback.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.task.AsyncCallback;

/**
 * Shows the outcome of a password change.
 */
class ModifyPasswordCallback extends AsyncCallback {

	final ModifyPasswordsActivity activity;

	ModifyPasswordCallback(ModifyPasswordsActivity activity) {
		this.activity = activity;
	}

	public void showResultDialog(Boolean result) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.input_alert_dialog);
		// A transparent window background leaves only the layout's own drawing visible, without
		// the default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
		TextView alertContent = (TextView) dialog.findViewById(R.id.alert_content);
		// Success closes the screen on OK; failure only closes the dialog.
		if (result) {
			alertContent.setText(activity.getResources().getString(R.string.hhtx_common_modify_passwords_success));
			okButton.setOnClickListener(new ModifyPasswordSuccessListener(this, dialog));
		} else {
			alertContent.setText(activity.getResources().getString(R.string.hhtx_common_modify_passwords_fail));
			okButton.setOnClickListener(new ModifyPasswordDialogListener(activity, dialog));
		}
		dialog.show();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onError(BaseException e) {
		// Any error counts as a failed change and is shown with the same failure text.
		showResultDialog(false);
	}

	@Override
	public void onResult(Object result) {
		// The result must be a non-null Boolean; null throws when it is unboxed in
		// showResultDialog.
		showResultDialog((Boolean) result);
	}
}
