/*
 * A new instance is made for each tap of the company button or label. It closes the loading dialog
 * on either outcome, and on failure shows a network-error toast.
 */
package com.h5166.sktc.view;

import android.app.AlertDialog;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.model.MapEntity;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

import java.util.ArrayList;

/**
 * Shows the company list ({1 id, 2 corpName}) as a picker. A pick names the company on its button
 * and keeps its id in selectedCorpId for the submit.
 */
class ConfirmCarCompanyListCallback extends AsyncCallback {
	final ConfirmCarActivity activity;
	/**
	 * Set only when a non-empty list arrives. CompanyPickListener indexes into it, so it must be
	 * the list the names came from.
	 */
	ArrayList companies;
	ConfirmCarCompanyListCallback(ConfirmCarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onFailure(BaseException exception) {
		LoadingDialogUtil.hideLoading();
		Toast.makeText(activity.getApplicationContext(),
				activity.getResources().getString(R.string.alert_app_network_error), Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onSuccess(Object result) {
		showCompanies((ArrayList) result);
	}
	public void showCompanies(ArrayList list) {
		LoadingDialogUtil.hideLoading();
		// An empty list opens no picker.
		if (!list.isEmpty()) {
			companies = list;
			// Names are taken in list order, so the dialog index equals the list index; for
			// example, tapping the third name picks row 2.
			String[] names = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				names[i] = ((MapEntity) list.get(i)).getString(2);
			}
			new AlertDialog.Builder(activity).setItems(names, new CompanyPickListener(this)).show();
		}
	}
}
