/*
 * Binds the MapEntity rows of a vehicle search to cars_item list rows for QueryCarsActivity. For
 * each position getView picks a verification icon and shows the route, the publisher, the publish
 * time with its status and the description, then wires up the contact numbers. What a row reveals
 * and where its taps lead depend on activity.loggedIn, which is read every time a row is drawn.
 * Logged-in users get the real numbers with call listeners. Others get placeholder text whose taps
 * go to the login screen.
 */
package com.h5166.sktc.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.support.StringUtils;

import java.util.ArrayList;

/**
 * 
 * 列表的数据适配器，根据实际数据内容来设置不同的显示样式
 * 
 */
class QueryCarsListAdapter extends BaseAdapter {
	/**
	 * Owning screen; it supplies loggedIn, the resources and the static key and status constants
	 * that getView reads.
	 */
	final QueryCarsActivity activity;
	/**
	 * Inflater taken from the context passed at construction, used only to create new cars_item
	 * rows.
	 */
	private LayoutInflater inflater;
	/**
	 * Raw list of MapEntity rows. getView casts each element, so any other type fails when its row
	 * is drawn.
	 */
	ArrayList items;

	public QueryCarsListAdapter(QueryCarsActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		// Starts empty, so the list shows no rows until items is filled.
		items = new ArrayList();
	}

	/**
	 * A null list counts as empty.
	 */
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		// Hands back the raw element; position must be in range, or ArrayList throws.
		return items == null ? null : items.get(position);
	}

	/**
	 * Row ids are just positions, so they shift whenever rows are inserted before them.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Writes the list size and this row's value at key 1 to the app_debug log on every call.
		Log.d("app_debug", "This dataList size is " + items.size() + "=====" + ((MapEntity)items.get(position)).getString(1));
		QueryCarsViewHolder holder = null;

		// Views are recycled. A new row inflates cars_item and caches its children in a holder
		// tag, while a reused row takes the holder back. Every field below therefore has to be set
		// again for each position.
		if (convertView == null) {
			// Inflating with a null root returns an unattached row; the list attaches the returned
			// view itself.
			convertView = inflater.inflate(R.layout.cars_item, null);
			holder = new QueryCarsViewHolder(activity);
			holder.carTypeImg = (ImageView) convertView.findViewById(R.id.car_type_img);
			holder.locationTxt = (TextView) convertView.findViewById(R.id.location);
			holder.publishNameTxt = (TextView) convertView.findViewById(R.id.publish_name);
			holder.publishTimeTxt = (TextView) convertView.findViewById(R.id.publish_time);
			holder.detailTxt = (TextView) convertView.findViewById(R.id.car_detail);
			holder.phoneTxt = (TextView) convertView.findViewById(R.id.phone);
			holder.mobileTxt = (TextView) convertView.findViewById(R.id.mobile);
			holder.phoneIconImg = (ImageView) convertView.findViewById(R.id.phone_icon);
			convertView.setTag(holder);
		} else {
			// The tag always holds a QueryCarsViewHolder, because only the branch above creates
			// rows and it always sets one.
			holder = (QueryCarsViewHolder) convertView.getTag();
		}

		// The icon depends on two checks: keyUserAuthStatus equals userAuthConfirmed, and keyVehicleAuthStatus
		// equals vehicleAuthConfirmed. Both true picks the two icon, only the vehicle check picks the
		// car icon, only the user check picks the person icon, and neither picks the none icon.
		MapEntity item = (MapEntity) items.get(position);
		
		// set cargo type image
		if(item.getString(QueryCarsActivity.keyUserAuthStatus).equals(QueryCarsActivity.userAuthConfirmed) && item.getString(QueryCarsActivity.keyVehicleAuthStatus).equals(QueryCarsActivity.vehicleAuthConfirmed) ) {
			holder.carTypeImg.setBackgroundResource(R.drawable.car_item_two_confirmed);
		} else if (!item.getString(QueryCarsActivity.keyUserAuthStatus).equals(QueryCarsActivity.userAuthConfirmed) && item.getString(QueryCarsActivity.keyVehicleAuthStatus).equals(QueryCarsActivity.vehicleAuthConfirmed) ) {
			holder.carTypeImg.setBackgroundResource(R.drawable.car_item_car_confirmed);
		} else if (item.getString(QueryCarsActivity.keyUserAuthStatus).equals(QueryCarsActivity.userAuthConfirmed) && !item.getString(QueryCarsActivity.keyVehicleAuthStatus).equals(QueryCarsActivity.vehicleAuthConfirmed)) {
			holder.carTypeImg.setBackgroundResource(R.drawable.car_item_person_confirmed);
		} else {
			holder.carTypeImg.setBackgroundResource(R.drawable.car_item_none_confirmed);
		}
		
		// set car location
		holder.locationTxt.setText(item.getString(QueryCarsActivity.keyStartLocation) + "—>" + item.getString(QueryCarsActivity.keyEndLocation));
		
		// set car publish company name
		if(activity.loggedIn) {
			// The company name is shown only to logged-in users; everyone else sees a generic
			// label.
			holder.publishNameTxt.setText("公司：" + item.getString(QueryCarsActivity.keyPublisherName));
		} else {
			holder.publishNameTxt.setText(activity.getResources().getString(R.string.hhtx_common_company));
		}
		
		// set car publish request
		if(item.getString(QueryCarsActivity.keyPublishStatus).equals("1")) {
			// Status "1" to "4" append publishing, traded, expired or cancelled. Any other code
			// leaves publishTimeTxt untouched.
			holder.publishTimeTxt.setText("发布时间：" + StringUtils.formatTimestamp(item.getString(QueryCarsActivity.keyPublishTime)) + "(发布中)");
		} else if (item.getString(QueryCarsActivity.keyPublishStatus).equals("2")) {
			holder.publishTimeTxt.setText("发布时间：" + StringUtils.formatTimestamp(item.getString(QueryCarsActivity.keyPublishTime)) + "(已成交)");
		} else if (item.getString(QueryCarsActivity.keyPublishStatus).equals("3")) {
			holder.publishTimeTxt.setText("发布时间：" + StringUtils.formatTimestamp(item.getString(QueryCarsActivity.keyPublishTime)) + "(已过期)");
		} else if (item.getString(QueryCarsActivity.keyPublishStatus).equals("4")) {
			holder.publishTimeTxt.setText("发布时间：" + StringUtils.formatTimestamp(item.getString(QueryCarsActivity.keyPublishTime)) + "(已取消)");
		}
		
		// set car detail
		holder.detailTxt.setText("详情：" + item.getString(QueryCarsActivity.keyDescription));
		// keyPhone holds "mobile,phone". split drops trailing empty strings, so "a," yields one
		// entry.
		String contactsStr = item.getString(QueryCarsActivity.keyPhone);
		// Example: "A,B" gives [A, B]; ",B" gives ["", B], so the mobile slot counts as missing
		// while B still fills phoneTxt; "A" gives just [A].
		String[] contact = contactsStr.split(",");
		// set phones
		if(activity.loggedIn) {
			// A blank or literal "null" entry counts as missing. Without a mobile number, the icon
			// uses the service phone listener instead of the contact listener.
			if (contact.length > 0 && contact[0] != null && !contact[0].equals("") && !contact[0].equals("null")) {
				// Visibility is forced on every bind, because a recycled row carries over whatever
				// state it last had.
				holder.mobileTxt.setVisibility(View.VISIBLE);
				holder.mobileTxt.setText(contact[0]);
				// set mobile on-click listener
				ContactClickListener contactListener = new ContactClickListener(activity);
				// The holder is handed to the listener, tying it to this row's views.
				contactListener.setHolder(holder);
				holder.mobileTxt.setOnClickListener(contactListener);
				holder.phoneIconImg.setOnClickListener(contactListener);
			} else {
				// Clearing the text matters on recycled rows, which would otherwise still show the
				// previous row's number.
				holder.mobileTxt.setText("");
				// set phone on-click listener
				ContactPhoneClickListener phoneListener = new ContactPhoneClickListener(activity);
				// Here the icon gets a ContactPhoneClickListener, the same type that is bound to
				// phoneTxt below.
				phoneListener.setHolder(holder);
				holder.phoneIconImg.setOnClickListener(phoneListener);
			}
			// The second number is used only when exactly two entries come back.
			if (contact.length == 2 && contact[1] != null && !contact[1].equals("") && !contact[1].equals("null")) {
				// Example: "A,B" shows B here, while "A,B,C" has three entries and clears phoneTxt
				// instead.
				holder.phoneTxt.setVisibility(View.VISIBLE);
				holder.phoneTxt.setText(contact[1]);
				// set phone on-click listener
				ContactPhoneClickListener phoneListener = new ContactPhoneClickListener(activity);
				phoneListener.setHolder(holder);
				holder.phoneTxt.setOnClickListener(phoneListener);
			} else {
				// Cleared so that a recycled row does not keep an earlier row's second number.
				holder.phoneTxt.setText("");
			}
			// True only when keyPhone contains nothing but commas, because an empty string still
			// splits into one empty entry.
			if (contact.length <= 0) {
				// Only the icon is made unclickable; the listener attached to it earlier in this
				// bind stays in place.
				holder.phoneIconImg.setClickable(false);
			}
		} else {
			// Logged-out users see placeholder text, and every contact target sends them to the
			// login screen.
			holder.phoneIconImg.setOnClickListener(new LoginRedirectListener(this));
			// Unlike the logged-in branch, an empty or "null" first entry still gets the
			// placeholder, because only a null check is made.
			if(contact.length > 0 && contact[0] != null) {
				holder.mobileTxt.setVisibility(View.VISIBLE);
				holder.mobileTxt.setText(activity.getResources().getString(R.string.hhtx_common_phone));
				holder.mobileTxt.setOnClickListener(new MobileLoginRedirectListener(this));
			}
			// The same rule holds for the second entry: any two-entry split shows the placeholder,
			// even when that entry reads "null".
			if (contact.length == 2 && contact[1] != null) {
				holder.phoneTxt.setVisibility(View.VISIBLE);
				holder.phoneTxt.setText(activity.getResources().getString(R.string.hhtx_common_phone));
				holder.phoneTxt.setOnClickListener(new PhoneLoginRedirectListener(this));
			} else {
				// Cleared so that a recycled row does not keep an earlier placeholder when this
				// row has fewer than two entries.
				holder.phoneTxt.setText("");
			}
		}
		// Returns the recycled view that came in when there was one, otherwise the freshly
		// inflated row.
		return convertView;
	}

}
