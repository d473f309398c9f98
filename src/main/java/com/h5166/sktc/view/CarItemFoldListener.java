/*
 * Toggles a list row between folded and unfolded when its fold control is clicked. The row's state
 * is kept in its MapEntity under CarsListActivity.keyFold. Unfolding shows the detail view and
 * asks the activity to reverse-geocode the row's coordinates. Either way, the updated entity is
 * written back into the adapter's items at the row's position.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;
import com.h5166.framework.model.MapEntity;

class CarItemFoldListener implements View.OnClickListener {
    final CarsListActivity activity;
    CarsListViewHolder holder;
    MapEntity info;
    int position;
    String lng;
    String lat;

    public CarItemFoldListener(CarsListActivity activity, CarsListViewHolder holder, MapEntity info, int position, String lng, String lat) {
        this.activity = activity;
        this.holder = holder;
        this.info = info;
        this.position = position;
        this.lng = lng;
        this.lat = lat;
    }

    @Override
    public void onClick(View view) {
        if (info.getString(CarsListActivity.keyFold).equals("fold")) {
            holder.moreDetail.setVisibility(View.VISIBLE);
            holder.foldImg.setBackgroundResource(R.drawable.item_unfold);
            info.put(CarsListActivity.keyFold, "unfold");
            activity.reverseGeocode(holder, lng, lat);
        } else {
            holder.moreDetail.setVisibility(View.GONE);
            holder.foldImg.setBackgroundResource(R.drawable.item_fold);
            info.put(CarsListActivity.keyFold, "fold");
        }
        activity.carsAdapter.items.set(position, info);

    }
}
