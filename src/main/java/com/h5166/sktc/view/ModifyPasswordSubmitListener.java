/*
 * Sends the password change only after validation. The result comes back through the activity's
 * shared passwordCallback, so every submit reuses one callback.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.view.View.OnClickListener;

class ModifyPasswordSubmitListener implements OnClickListener {
	final ModifyPasswordsActivity activity;

	ModifyPasswordSubmitListener(ModifyPasswordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is sent unless validateInputs passes. The params go as old password, new password.
		if (activity.validateInputs()) {
			String[] params = { activity.originPasswordEdit.getText().toString(),
					activity.newPasswordEdit.getText().toString() };
			// passwordCallback and passwordService are activity fields, so they must be set before
			// the first click.
			activity.passwordService.updatePassword(activity.passwordCallback, params);
		}
	}
}
