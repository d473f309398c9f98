/*
 * Base dialog with one list, whose subclasses supply onPick. setItems loads the rows, and pick,
 * given a list position, closes the dialog and passes on the matching row.
 */
package com.h5166.sktc.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.h5166.R;
import com.h5166.framework.model.MapEntity;

import java.util.ArrayList;

/**
 * A list of {1 code, 2 name} rows to pick one from. A pick closes the dialog and hands the row,
 * with its code object unchanged, to onPick.
 */
abstract class PickerDialog extends Dialog {

	/**
	 * Rows, index-aligned with names; raw, so callers can pass any ArrayList, but each element
	 * must be a MapEntity.
	 */
	final ArrayList items = new ArrayList();
	private final ArrayList<String> names = new ArrayList<String>();
	private final ArrayAdapter<String> adapter;

	PickerDialog(Activity activity) {
		super(activity);
		setContentView(R.layout.picker_dialog);
		ListView listView = (ListView) findViewById(R.id.picker_list);
		// The adapter holds the names list itself, so setItems changes it in place and must
		// notify.
		adapter = new ArrayAdapter<String>(activity, R.layout.picker_item, names);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PickerItemClickListener(this));
	}

	public void setItems(ArrayList list) {
		items.clear();
		names.clear();
		items.addAll(list);
		// Example: three rows fill three names, and position 1 on screen maps to items.get(1).
		for (Object item : list) {
			names.add(((MapEntity) item).getString(2));
		}
		adapter.notifyDataSetChanged();
	}

	final void pick(int position) {
		// Dismissed before onPick runs.
		dismiss();
		onPick((MapEntity) items.get(position));
	}

	abstract void onPick(MapEntity item);
}
