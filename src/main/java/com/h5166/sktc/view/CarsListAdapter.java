/*
 * Feeds a list view with one row per MapEntity in items, reading each field through the key
 * constants of CarsListActivity. getView inflates cars_list_item only when no recycled view is
 * passed, keeps the looked-up child views in a CarsListViewHolder stored as the row's tag, and
 * then rebinds every text, icon and listener on each call. Clicks go to separate listener classes
 * that get the adapter, the activity or the holder together with this row's values, captured at
 * bind time.
 */
package com.h5166.sktc.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.support.StringUtils;

import java.util.ArrayList;

class CarsListAdapter extends BaseAdapter {

	/**
	 * Read by the listeners built here (ModifyCarClickListener starts its screen from it) and used
	 * for string resources.
	 */
	final CarsListActivity activity;
	private LayoutInflater inflater;
	
	/**
	 * Untyped list whose elements are all cast to MapEntity in getView; it starts empty, so
	 * getCount returns 0 until rows are added.
	 */
	ArrayList items;
	
	/**
	 * The context only supplies the inflater; the activity is kept for resources and listeners.
	 */
	public CarsListAdapter(CarsListActivity activity, Context context) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.items = new ArrayList();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows instead of throwing.
		return (items != null) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (items != null) ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so the id follows the slot, not the entity in it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Logs the list size and the entry's get(1) value on every bind, once per row shown or
		// scrolled into view.
		Log.d("app_debug", "This dataList size is " + items.size() + "=====" + ((MapEntity) items.get(position)).get(1));
		CarsListViewHolder holder = null;
		
		View rowView = convertView;
		// A null convertView means no row can be reused, so children are looked up once here; a
		// reused row brings its holder back through the tag.
		if (rowView == null) {
			// With a null root the layout's own root layout attributes are not applied from a
			// parent.
			rowView = inflater.inflate(
					  R.layout.cars_list_item, null);
			holder = new CarsListViewHolder(activity);
			holder.authImg = (ImageView) rowView.findViewById(R.id.auth_img);
			holder.foldImg = (ImageView) rowView.findViewById(R.id.fold_img);
			holder.plate = (TextView) rowView.findViewById(R.id.plate);
			holder.detail = (TextView) rowView.findViewById(R.id.detail);
			holder.company = (TextView) rowView.findViewById(R.id.company);
			holder.time = (TextView) rowView.findViewById(R.id.time);
			holder.device = (TextView) rowView.findViewById(R.id.device);
			holder.phone = (TextView) rowView.findViewById(R.id.phone);
			holder.locationTxt = (TextView) rowView.findViewById(R.id.location_txt);
			holder.infoBtn = (Button) rowView.findViewById(R.id.info_btn);
			holder.mapBtn = (Button) rowView.findViewById(R.id.map_btn);
			holder.callBtn = (Button) rowView.findViewById(R.id.call_btn);
			holder.moreDetail = (RelativeLayout) rowView.findViewById(R.id.more_detail);
			// Lets the else branch recover this holder when the view is later reused.
			rowView.setTag(holder);
		} else {
			holder = (CarsListViewHolder) rowView.getTag();
		}
		
		//动态绑定控件
		MapEntity currentMap = (MapEntity) items.get(position);
		
		// The values compared with equals below (auth status, fold, lng, lat) and the plate must
		// be non-null, or binding throws.
		String id = currentMap.get(CarsListActivity.keyId);
		String plate = currentMap.get(CarsListActivity.keyPlate);
		String cartype = currentMap.get(CarsListActivity.keyModel);
		String len = currentMap.get(CarsListActivity.keyLength);
		String weight = currentMap.get(CarsListActivity.keyWeight);
		String company = currentMap.get(CarsListActivity.keyCorpName);
		String phone = currentMap.get(CarsListActivity.keyPhone);
		String time = currentMap.get(CarsListActivity.keyLocationTime);
		String lng = currentMap.get(CarsListActivity.keyLng);
		String lat = currentMap.get(CarsListActivity.keyLat);
		
		time = StringUtils.formatTimestamp(time);
		
		// Rows whose plate begins with the 未登记 prefix get fixed placeholder texts; otherwise
		// detail joins length, model and load, e.g. length "6.8", model "X", weight "10" gives
		// "6.8X, 载重10".
		if (plate.startsWith("未登记")) {
			holder.plate.setText("未登记车辆");
			holder.detail.setText("未知车型");
			holder.device.setText("设备号：无");
		} else {
			holder.plate.setText(plate);
			holder.detail.setText(len+cartype+", 载重"+weight);
			holder.device.setText("设备号："+currentMap.get(CarsListActivity.keyDeviceId));
		}
		
		// keyAuthStatus must not be null. A value matching none of the four constants leaves the icon
		// and button as the recycled row had them.
		if (currentMap.get(CarsListActivity.keyAuthStatus).equals(CarsListActivity.statusAuthed) ||
				currentMap.get(CarsListActivity.keyAuthStatus).equals(CarsListActivity.statusAuthing)) {
			//已认证或认证中
			if (currentMap.get(CarsListActivity.keyAuthStatus).equals(CarsListActivity.statusAuthed)) {
				holder.authImg.setBackgroundResource(R.drawable.authed);
			} else {
				holder.authImg.setBackgroundResource(R.drawable.authing);
			}
			holder.infoBtn.setText(activity.getResources().getString(R.string.cars_list_modify_carinfo_btn));
			// The listener holds this row's values, so a reused button opens the edit screen for
			// the row bound last.
			holder.infoBtn.setOnClickListener(new ModifyCarClickListener(this, id, plate, len, weight, cartype, phone));
		} else if (currentMap.get(CarsListActivity.keyAuthStatus).equals(CarsListActivity.statusAuthFailed) ||
				currentMap.get(CarsListActivity.keyAuthStatus).equals(CarsListActivity.statusUnauthed)) {
			//认证失败
			holder.authImg.setBackgroundResource(R.drawable.auth_fail);
			holder.infoBtn.setText(activity.getResources().getString(R.string.cars_list_reconfirm_carinfo_btn));
			// Failed or unauthed rows only need the id to send a new confirmation.
			holder.infoBtn.setOnClickListener(new ConfirmCarClickListener(this, id));
		}
		
		holder.company.setText("公司:"+company);
		
		// The literal string "null" is treated like a missing phone, which a recycled row shows
		// as empty.
		holder.phone.setText("");
		if (phone != null) {
			if (!phone.equals("null")) {
				holder.phone.setText(phone);
			}
		}
		
		holder.time.setText(time);
		
		//fold status:
		if (currentMap.get(CarsListActivity.keyFold).equals("fold")) {
			//fold
			holder.moreDetail.setVisibility(View.GONE);
		}else {
			//unfold
			holder.moreDetail.setVisibility(View.VISIBLE);
		}
		
		//处理监听事件
		holder.foldImg.setOnClickListener(new CarItemFoldListener(activity, holder, currentMap, position, lng, lat));
		// The phone text and the call button get separate listeners over the same phone value.
		holder.phone.setOnClickListener(new OpenLinkClickListener(this, phone));
		holder.callBtn.setOnClickListener(new CopyTextListener(this, phone));
		holder.mapBtn.setOnClickListener(new CarItemClickListener(activity, holder, plate, phone, lng, lat));
		
		//更改map_btn按钮颜色
		if (lng.equals("null") || lat.equals("null")) {
			// Either coordinate equal to the text "null" makes the map button not clickable and
			// gray.
			holder.mapBtn.setClickable(false);
			holder.mapBtn.setBackgroundResource(R.drawable.cars_list_item_gray);
		} else {
			// Orange marks rows that have both coordinates.
			holder.mapBtn.setBackgroundResource(R.drawable.cars_list_item_orange);
		}
		
		return rowView;
	}

}
