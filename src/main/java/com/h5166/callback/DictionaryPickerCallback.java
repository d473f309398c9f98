/*
 * Turns a background list result into a pick dialog. onSuccess casts the result to a list of
 * MapEntity rows, and showPicker copies each row's key 2 text into values and opens an
 * AlertDialog. DictionaryPickerClickListener then hands the tapped index back to pick. Both
 * outcomes call LoadingDialogUtil.hideLoading first, and a failure shows the network error toast.
 */
package com.h5166.callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.h5166.R;
import com.h5166.framework.exception.BaseException;
import com.h5166.framework.model.MapEntity;
import com.h5166.framework.task.AsyncCallback;
import com.h5166.sktc.support.LoadingDialogUtil;

import java.util.ArrayList;

/**
 * Shows a dictionary list ({1 id, 2 dicValue}) as a picker. The picked value is written into the
 * target and, when one is given, into the second view as well (the amount and price units).
 */
public class DictionaryPickerCallback extends AsyncCallback {

	final Activity activity;
	private final TextView target;
	private final TextView second;
	/**
	 * Row texts of the dialog shown last; the dialog's item index is an index into this array, so
	 * pick always reads the most recent list.
	 */
	private String[] values;

	public DictionaryPickerCallback(Activity activity, TextView target, TextView second) {
		this.activity = activity;
		this.target = target;
		this.second = second;
	}

	@Override
	public void onFailure(BaseException exception) {
		LoadingDialogUtil.hideLoading();
		Toast.makeText(activity.getApplicationContext(),
				activity.getResources().getString(R.string.alert_app_network_error),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object result) {
		showPicker((ArrayList) result);
	}

	public void showPicker(ArrayList list) {
		LoadingDialogUtil.hideLoading();
		// An empty list opens no picker.
		if (!list.isEmpty()) {
			values = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				values[i] = ((MapEntity) list.get(i)).getString(2);
			}
			new AlertDialog.Builder(activity).setItems(values, new DictionaryPickerClickListener(this))
					.show();
		}
	}

	final void pick(int position) {
		target.setText(values[position]);
		if (second != null) {
			second.setText(values[position]);
		}
	}
}
