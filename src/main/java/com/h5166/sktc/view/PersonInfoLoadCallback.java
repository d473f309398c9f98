/*
 * Receives the outcome of loading the person's profile and fills PersonInfoActivity from
 * SessionStore rather than from the result, which is only cast to Boolean and passed along. A
 * stored value equal to the text "null" is skipped, so that field keeps what it already showed.
 * The auth status sets the confirm button and, once confirmed, swaps the editable name and id
 * fields for read-only views. An expired session starts a login with the stored credentials and
 * lets PersonInfoLoadReloginCallback carry on; any other error shows a network toast.
 */
package com.h5166.sktc.view;

import android.view.View;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.exception.ServerException;
import com.h5166.sktc.Constants;
import com.h5166.sktc.service.MixedTasks;
import com.h5166.sktc.support.ActionUtil;
import com.h5166.sktc.support.SessionStore;

class PersonInfoLoadCallback extends AsyncCallback {

	final PersonInfoActivity activity;
	
	PersonInfoLoadCallback(PersonInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * The result argument is not read: every value comes from SessionStore, which must already
	 * hold the loaded data, and each getter must return non-null because equals is called on it.
	 */
	public void refreshViews(Boolean result) {
		//更新页面信息
		if (!SessionStore.getAccount().equals("null")) {
			activity.nameView.setText(SessionStore.getAccount());
		}
		if (!SessionStore.getRealName().equals("null")) {
			activity.realNameEdit.setText(SessionStore.getRealName());
		}
		if (!SessionStore.getMobile().equals("null")) {
			activity.mobileEdit.setText(SessionStore.getMobile());
		}
		if (!SessionStore.getPhone().equals("null")) {
			activity.phoneEdit.setText(SessionStore.getPhone());
		}
		if (!SessionStore.getPersonId().equals("null")) {
			activity.idEdit.setText(SessionStore.getPersonId());
		}
		if (!SessionStore.getAuthStatus().equals("null")) {
			String authStatus = SessionStore.getAuthStatus();
			// authStatusPending disables the button and shows it in blue. Any status other than
			// authStatusPending or authStatusConfirmed leaves the button as it is.
			if (authStatus.equals(PersonInfoActivity.authStatusPending)) {
				activity.confirmButton.setClickable(false);
				activity.confirmButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
				activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.blue));
				activity.confirmButton.setText(activity.getResources().getString(R.string.confirm_person_authing));
			} else if (authStatus.equals(PersonInfoActivity.authStatusConfirmed)) {
				activity.confirmButton.setClickable(false);
				activity.confirmButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
				activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.green));
				activity.confirmButton.setText(activity.getResources().getString(R.string.confirm_person_authed));
				// A confirmed person can no longer edit name or id; the edit fields are hidden and
				// the same values appear in the auth views.
				activity.realNameEdit.setVisibility(View.GONE);
				activity.idEdit.setVisibility(View.GONE);
				activity.realNameAuthView.setVisibility(View.VISIBLE);
				activity.idAuthView.setVisibility(View.VISIBLE);
				if (!SessionStore.getRealName().equals("null")) {
					activity.realNameAuthView.setText(SessionStore.getRealName());
				}
				if (!SessionStore.getPersonId().equals("null")) {
					activity.idAuthView.setText(SessionStore.getPersonId());
				}
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onError(BaseException e) {
		if (e != null) {
			// Matches the exact class name, so a subclass of ServerException does not reach the
			// relogin path.
			if (e.getClass().getName().equals("com.h5166.framework.exception.ServerException")) {
				ServerException serverException = (ServerException) e;
				// Only SESSION_EXPIRED_CODE triggers a retry; any other error is told with a message.
				if (serverException.getCode().equals(Constants.SESSION_EXPIRED_CODE)) {
					//need re-login:
					String account = SessionStore.getAccount();
					String password = SessionStore.getPassword();
					String deviceId = ActionUtil.getDeviceId(activity.getApplicationContext());
					String[] reloginList = { account, password, deviceId };
					// On success PersonInfoLoadReloginCallback reruns onResume; on failure it returns
					// to LoginActivity.
					new MixedTasks().login(new PersonInfoLoadReloginCallback(activity), reloginList);
					// Returning skips the toast, since the relogin callback handles the outcome.
					return;
				}
			}
		}
		// Reached for a null error, a non-server error, or a server error with any other code.
		Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(
				R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResult(Object result) {
		refreshViews((Boolean) result);
	}

}
