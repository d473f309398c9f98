/*
 * Receives the start-up update check result for LaunchActivity. onResult casts it to MapEntity and
 * passes it to handleUpdateCheck, which either builds an update dialog wired to
 * UpdateConfirmListener and UpdateIgnoreListener or schedules the move past the splash. A request
 * error takes the same path as no update.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.model.MapEntity;
import com.h5166.framework.task.AsyncCallback;

/**
 * The update check at start: offers a newer version, else leaves the splash.
 */
class UpdateCallback extends AsyncCallback {
	final LaunchActivity activity;

	UpdateCallback(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onRequestError(BaseException exception) {
		// No answer about updates: go on as if there were none.
		activity.scheduleNavigateNext();
	}

	public void handleUpdateCheck(MapEntity result) {
		// Every other case, a null result, no key 8 or another value, goes to the else branch.
		if (result != null && result.containsKey(8) && result.getString(8).equals("needUpdateTrue")) {
			// Key 3 is kept in apkPath for the later download; key 7 is the text shown in the
			// dialog.
			activity.apkPath = result.getString(3);
			activity.updateDialog = new Dialog(activity);
			// Not cancelable, so the user must choose one of the two buttons.
			activity.updateDialog.setCancelable(false);
			activity.updateDialog.setContentView(R.layout.update_alert_dialog);
			activity.updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			TextView tv = (TextView) activity.updateDialog.findViewById(R.id.alert_content);
			// ScrollingMovementMethod lets a long text scroll inside the dialog.
			tv.setMovementMethod(new ScrollingMovementMethod());
			tv.setText(result.getString(7));
			Button okButton = (Button) activity.updateDialog.findViewById(R.id.ok_btn);
			Button cancelButton = (Button) activity.updateDialog.findViewById(R.id.cancel_btn);
			// Both listeners get this callback and reach the activity through its activity field.
			okButton.setOnClickListener(new UpdateConfirmListener(this));
			cancelButton.setOnClickListener(new UpdateIgnoreListener(this));
			activity.updateDialog.show();
		} else {
			activity.scheduleNavigateNext();
		}
	}

	@Override
	public void onResult(Object result) {
		handleUpdateCheck((MapEntity) result);
	}
}
