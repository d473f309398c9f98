/*
 * Lets a car row's check button add its car to, or remove it from, the activity's shared
 * selectedCars map, and swaps the button's checked or unchecked background to match.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;

class CarCheckListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	private CarViewHolder holder;
	private String carId;
	private String plate;
	private String detail;
	
	public CarCheckListener(PublishCarsActivity activity, CarViewHolder holder, String carId, String plate, String detail) {
		this.activity = activity;
		this.holder = holder;
		this.carId = carId;
		this.plate = plate;
		this.detail = detail;
	}
	
	@Override
    public void onClick(View v) {
		// A fresh CarKey works for both lookup and removal because CarKey compares by carId and
		// plate only, so each tap toggles the same map entry.
		if(!activity.selectedCars.containsKey(new CarKey(activity, this.carId, this.plate))) {
			holder.checkBox.setBackgroundResource(R.drawable.checkbox_checked);
    		// The stored value is the row's detail text, which SubmitPublishListener later puts
    		// after the plate in the published car description.
    		activity.selectedCars.put(new CarKey(activity, this.carId, this.plate), this.detail);
		} else {
			holder.checkBox.setBackgroundResource(R.drawable.checkbox_unchecked);
			activity.selectedCars.remove(new CarKey(activity, this.carId, this.plate));
		}
    }
	
}
