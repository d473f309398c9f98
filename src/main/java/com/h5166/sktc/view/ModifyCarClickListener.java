/*
 * Opens ModifyCarActivity for one car row when its info button is tapped, passing the row's id,
 * plate, length, weight, type and phone as string extras under those key names. The values are
 * fixed when CarsListAdapter builds the listener, and the adapter's activity serves as both the
 * intent's context and the starter.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;

class ModifyCarClickListener implements View.OnClickListener {

	final CarsListAdapter adapter;
	
	private final String id;
	
	private final String plate;
	
	private final String length;
	
	private final String weight;
	
	private final String type;
	
	private final String phone;
	
	ModifyCarClickListener(CarsListAdapter adapter, 
						   String id,
						   String plate,
						   String length,
						   String weight,
						   String type,
						   String phone) {
		this.adapter = adapter;
		this.id = id;
		this.plate = plate;
		this.length = length;
		this.weight = weight;
		this.type = type;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		//进入车辆信息修改页面
		Intent intent = new Intent();
		intent.setClass(adapter.activity, ModifyCarActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("plate", plate);
		intent.putExtra("length", length);
		intent.putExtra("weight", weight);
		intent.putExtra("type", type);
		intent.putExtra("phone", phone);
		adapter.activity.startActivity(intent);
	}
}
