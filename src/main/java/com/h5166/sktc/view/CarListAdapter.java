/*
 * Rows are MapEntity objects read through the LocateCarsActivity key constants. Each row layout is
 * inflated once, and its LocateCarViewHolder is kept in the view tag for reuse. CarSearchCallback
 * sets this adapter on the list before rows are shown.
 */
package com.h5166.sktc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.support.StringUtils;

import java.util.ArrayList;

/**
 * Binds located vehicle rows (LocateCarsActivity keys) to locate_cars_item views. A row's address
 * comes from the activity's addressCache; a row not yet looked up starts the lookup, whose answer
 * redraws the list.
 */
class CarListAdapter extends BaseAdapter {
	final LocateCarsActivity activity;
	private LayoutInflater inflater;
	/**
	 * A raw list of MapEntity rows. getView casts each element, so anything else placed here fails
	 * when drawn. getCount and getItem also accept null here.
	 */
	ArrayList items;
	public CarListAdapter(LocateCarsActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		items = new ArrayList();
	}
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}
	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}
	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id changes whenever rows move.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LocateCarViewHolder holder;
		if (convertView == null) {
			// Inflating with a null parent ignores the root layout params. The views are looked up
			// once and the holder is tagged for reuse.
			convertView = inflater.inflate(R.layout.locate_cars_item, null);
			holder = new LocateCarViewHolder(activity);
			holder.plate = (TextView) convertView.findViewById(R.id.plate);
			holder.detail = (TextView) convertView.findViewById(R.id.detail);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.phone = (TextView) convertView.findViewById(R.id.phone);
			holder.location = (TextView) convertView.findViewById(R.id.location);
			convertView.setTag(holder);
		} else {
			holder = (LocateCarViewHolder) convertView.getTag();
		}
		MapEntity item = (MapEntity) items.get(position);
		String id = item.getString(LocateCarsActivity.keyId);
		holder.plate.setText(item.getString(LocateCarsActivity.keyPlate));
		// For example, length "9.6米", model "厢车" and weight "10吨" give "9.6米厢车, 载重10吨".
		holder.detail.setText(item.getString(LocateCarsActivity.keyLength)
				+ item.getString(LocateCarsActivity.keyModel) + ", 载重"
				+ item.getString(LocateCarsActivity.keyWeight));
		holder.time.setText(StringUtils.formatTimestamp(item.getString(LocateCarsActivity.keyLocationTime)));
		holder.phone.setText(item.getString(LocateCarsActivity.keyPhone));
		if (activity.addressCache.containsKey(id)) {
			holder.location.setText((String) activity.addressCache.get(id));
		} else {
			// The text is cleared first; otherwise a recycled row would keep the previous
			// vehicle's address until the lookup answers. The lookup, with longitude before
			// latitude, runs on every bind until the cache holds the id, so scrolling past an
			// unresolved row can request it again.
			holder.location.setText("");
			activity.resolveAddress(id, item.getString(LocateCarsActivity.keyLng),
					item.getString(LocateCarsActivity.keyLat));
		}
		return convertView;
	}
}
