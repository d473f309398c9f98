/*
 * Shows one car on a map. The car's coordinates, plate, location text and phone number come as
 * string extras of the starting Intent. showCarMarker centers the map on the car and fills a popup
 * layout with the details. captureBitmap renders that layout into a bitmap, which becomes the
 * marker icon. A marker click listener is bound to the same center point. When either coordinate
 * extra is the text "null", the map gets no marker.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.h5166.R;
import com.h5166.sktc.support.DialogHelper;

public class CarsMapActivity extends Activity {

    private MapView mapView;
    BaiduMap baiduMap;
    private Button backButton;
    private DialogHelper dialogHelper;
    private Float longitude;
    private Float latitude;
    private String location;
    private String plate;
    private String phone;
    View popupView;
    LinearLayout infoLayout;
    private TextView plateView;
    private TextView locationView;
    private TextView phoneView;

    private final int baseValue = 1;

    // 定义Handler对象
    private Handler handler = new CarsMapHandler(this);

    /**
     * Renders a view that was never attached to a window. Measuring with UNSPECIFIED lets the view
     * take its content size, and layout places it at 0,0 with that size. Only then does
     * buildDrawingCache have pixels to return.
     */
    public static Bitmap captureBitmap(View v) {
        //以未指定模式测量视图尺寸
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //View的layout()用于分配显示位置。(0,0)代表绝对坐标。
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        //启用 draw cache
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * The map must be fetched from mapView before showCarMarker runs, because the marker and the
     * camera move both go through baiduMap.
     */
    private void initViews() {
        dialogHelper = new DialogHelper(this);
        backButton = (Button)this.findViewById(R.id.btn_back);

        mapView = (MapView)this.findViewById(R.id.cars_map_view);
        baiduMap = mapView.getMap();

        showCarMarker();
    }

    private void showCarMarker() {
        Intent carIntent = getIntent();

        // Both extras must hold numbers; the literal "null" in either one leaves the map at its
        // default position with no marker.
        if(!carIntent.getStringExtra("lng").equals("null") && !carIntent.getStringExtra("lat").equals("null")) {
            longitude = Float.valueOf(carIntent.getStringExtra("lng"));
            latitude = Float.valueOf(carIntent.getStringExtra("lat"));
        } else {
            // With no position there is no center and no place for the marker.
            return;
        }

        // LatLng takes latitude first, so the lat extra goes first even though lng is parsed
        // first. The same point is used for the camera, the marker and the click listener.
        LatLng mapCenter = new LatLng(latitude, longitude);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(mapCenter);
        baiduMap.animateMapStatus(status);

        location = carIntent.getStringExtra("location");
        plate = carIntent.getStringExtra("plate");
        phone = carIntent.getStringExtra("phone");

        // Inflated with no parent, because the layout is only used to draw the marker bitmap,
        // never shown as a view.
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_view, null);

        infoLayout = (LinearLayout)popupView.findViewById(R.id.info_layout);
        plateView = (TextView)popupView.findViewById(R.id.plate);
        locationView = (TextView)popupView.findViewById(R.id.location);
        phoneView = (TextView)popupView.findViewById(R.id.phone);

        plateView.setText(plate);
        locationView.setText(location);
        phoneView.setText("随车电话："+phone);

        //构造BitmapDescriptor
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(captureBitmap(popupView));
        // The marker's icon is the rendered popup itself, so the plate, location and phone appear
        // directly on the map at the car's position.
        MarkerOptions option = new MarkerOptions().position(mapCenter).icon(bitmap);

        // The listener applies to every marker on this map; this screen adds exactly one.
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this,mapCenter));

        //在地图上添加Marker,并显示
        baiduMap.addOverlay(option);
    }

    private void initListeners() {
        backButton.setOnClickListener(new CarsMapCloseListener(this));

    }

    /**
     * Layout first, then views, then listeners: initListeners needs backButton, which initViews
     * looks up.
     */
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.cars_map_activity);

        initViews();
        initListeners();

    }
}
