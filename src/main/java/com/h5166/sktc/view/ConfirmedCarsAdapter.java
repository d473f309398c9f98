/*
 * Feeds the car list on PublishCarsActivity. Each row shows a plate and a detail line built from a
 * MapEntity, and a tap on either the check button or the whole row goes to a CarCheckListener that
 * works on the activity. Rows are recycled through the CarViewHolder kept in the view's tag, so
 * every bind must set each view and listener again.
 */
package com.h5166.sktc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.model.MapEntity;

import java.util.ArrayList;

/**
 * Adapter for confirmed cars. Rows are MapEntity items, and selection is kept in
 * activity.selectedCars, not in the rows.
 */
class ConfirmedCarsAdapter extends BaseAdapter {
	
	final PublishCarsActivity activity;
	
	/**
	 * Raw list of MapEntity rows that starts empty. getView casts every element to MapEntity, so
	 * any other type placed here fails when its row is bound.
	 */
	ArrayList items;
	
    private LayoutInflater inflater;

    public ConfirmedCarsAdapter(PublishCarsActivity activity, Context context) {
		this.activity = activity;
        inflater = LayoutInflater.from(context);
        items = new ArrayList();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int rawPosition) {
        // Only a null list yields null here; a position outside 0..size-1 throws
        // IndexOutOfBoundsException from ArrayList.get.
        return items != null ? items.get(rawPosition) : null;
    }

    @Override
    public long getItemId(int rawPosition) {
        // Ids are positions, so they change when the list is reloaded.
        return rawPosition;
    }

    @Override
    public View getView(int rawPosition, View view, ViewGroup viewGroup) {
        View cview = view;
        CarViewHolder holder = null;
        // Only new rows inflate the layout. Recycled rows reuse the holder kept in their tag.
        if(cview == null) {
        	cview = inflater.inflate(R.layout.publish_confirm_cars_item, null);
			holder = new CarViewHolder(activity);
			holder.rowLayout = (LinearLayout) cview.findViewById(R.id.car_item);
			holder.checkBox = (Button) cview.findViewById(R.id.car_checkbox);
			holder.plateView = (TextView) cview.findViewById(R.id.plate);
			holder.detailView = (TextView) cview.findViewById(R.id.detail);
			cview.setTag(holder);
        } else {
			holder = (CarViewHolder) cview.getTag();
        }
        // The row reads its fields with the key constants of CarsListActivity, so both screens
        // rely on the same MapEntity keys.
        MapEntity carItem = (MapEntity) items.get(rawPosition);
        
        String carId = carItem.getString(CarsListActivity.keyId);
		String plate = carItem.getString(CarsListActivity.keyPlate);
		String carType = carItem.getString(CarsListActivity.keyModel);
		String length = carItem.getString(CarsListActivity.keyLength);
		String weight = carItem.getString(CarsListActivity.keyWeight);
		// For example, length "X", type "Y" and weight "10" give "XY, 载重10".
		String detail = length + carType + ", 载重" + weight;

		holder.plateView.setText(plate);
		holder.detailView.setText(detail);
		
		// New listeners are set on every bind, so a recycled row toggles the car it now shows.
		holder.checkBox.setOnClickListener(new CarCheckListener(activity, holder, carId, plate, detail));
		// Both listeners get the same car id, plate and detail, so a tap on the button and a tap
		// on the row select the same car.
		holder.rowLayout.setOnClickListener(new CarCheckListener(activity, holder, carId, plate, detail));
                
        return cview;
    }

}
