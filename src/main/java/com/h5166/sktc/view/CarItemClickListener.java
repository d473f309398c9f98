/*
 * Opens the map screen for one car in the list when its row is clicked. The launching intent
 * carries the car's plate, phone, coordinates and the address shown in the row.
 */
package com.h5166.sktc.view;

import android.content.Intent;
import android.view.View;

class CarItemClickListener implements View.OnClickListener {
    final CarsListActivity activity;
    CarsListViewHolder holder;
    String plate;
    String phone;
    String lng;
    String lat;

    public CarItemClickListener(CarsListActivity activity, CarsListViewHolder holder, String plate, String phone, String lng, String lat) {
        this.activity = activity;
        this.holder = holder;
        this.plate = plate;
        this.phone = phone;
        this.lng = lng;
        this.lat = lat;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CarsMapActivity.class);
        intent.putExtra("plate", plate);
        // The address is read from the row's text view at click time, not when the listener is
        // built, so it carries whatever the holder shows then, such as a reverse-geocoded address
        // filled in later.
        intent.putExtra("location", holder.locationTxt.getText().toString());
        intent.putExtra("phone", phone);
        intent.putExtra("lng", lng);
        intent.putExtra("lat", lat);
        activity.startActivity(intent);
    }
}
