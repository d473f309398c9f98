/*
 * Shows a paged list of cars in a ListView whose footer holds a load-more button and a progress
 * bar. Every resume empties the list and resets to page 1. It then asks CarEditService to load
 * cars, passing paramArray and CarsListCallback. appendCars either replaces the rows with a page
 * or adds the page to them, depending on pageIndex. reverseGeocode asks the map SDK's GeoCoder for
 * an address for one list row's coordinates. Pending car loads are cancelled on destroy.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.h5166.R;
import com.h5166.sktc.service.CarEditService;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.DialogHelper;

import java.util.ArrayList;

public class CarsListActivity extends Activity{

    ListView listView;
    Button loadMoreButton;
    View footerView;
    ProgressBar loadingBar;
    CarEditService dataService;
    CarsListCallback resultCallback;
    CarsListAdapter carsAdapter;
    /**
     * Single-slot argument array for loadCars; onResume writes "1" into its only slot before each
     * first-page load.
     */
    String[] paramArray = new String[1];
    private Button backButton;
    /**
     * appendCars clears the rows only while this equals initialPage, so resetting it to 1 makes
     * the next page replace the list instead of extending it.
     */
    int pageIndex = 1;
    private DialogHelper dialogHelper;
    private LinearLayout confirmButton;

    private final int initialPage = 1;
    /**
     * Row index handed to setSelection after each append; reset to 0 whenever the first page
     * replaces the list.
     */
    private int lastPosition = 0;


    //声明百度地图相关变量
    private GeoCoder geoCoder = null;


    /* start of all declare variable */

    public static int keyId = 1;

    /**
     * Numbered keys from keyId = 1 to keyCorpId = 16, one number each, with valueTwelve holding
     * 12.
     */
    public static int keyPlate = 2;

    public static int keyDeviceId = 3;

    public static int keyModel = 4;

    public static int keyLength = 5;

    public static int keyWeight = 6;

    public static int keyDriveCode = 7;

    public static int keyPhone = 8;

    public static int keyAuthStatus = 9;

    public static int keyFold = 10;

    public static int keyLocationTime = 11;

    public static int valueTwelve = 12;

    public static int keyLat = 13;

    public static int keyLng = 14;

    public static int keyCorpName = 15;

    public static int keyCorpId = 16;

    /**
     * Authorization statuses are the strings "1" to "4", so comparing a status needs equals rather
     * than ==.
     */
    public static String statusUnauthed = "1";

    public static String statusAuthing = "2";

    public static String statusAuthed = "3";

    public static String statusAuthFailed = "4";

    /* end of all declare variable */

    // 定义Handler对象
    private Handler handler = new CarsListHandler(this);

    /**
     * Helpers and the adapter are created before the views are looked up. The footer is inflated
     * with no parent, so its button and progress bar are found inside footerView, not in the
     * activity layout.
     */
    private void initViews() {
        dialogHelper = new DialogHelper(this);

        dataService = new CarEditService();

        resultCallback = new CarsListCallback(this);
        carsAdapter = new CarsListAdapter(this,this);
        backButton = (Button)this.findViewById(R.id.btn_back);
        listView = (ListView)findViewById(R.id.cars_list_view);
        footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
        loadMoreButton = (Button) footerView.findViewById(R.id.bt_load);
        loadingBar = (ProgressBar)footerView.findViewById(R.id.loading_bar);
        loadMoreButton.setText(getResources().getString(R.string.cars_list_more_btn));
        confirmButton = (LinearLayout)findViewById(R.id.confirm_car_button);

        listView.setAdapter(carsAdapter);
    }

    /**
     * Must run after initViews, because every listener is set on a view that initViews looked up;
     * called earlier, those fields would still be null.
     */
    private void initListeners() {
        confirmButton.setOnClickListener(new ConfirmButtonListener(this));

        loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));

        backButton.setOnClickListener(new CarsListBackListener(this));
    }

    /*start reverseGeocode*/
    public void reverseGeocode(final CarsListViewHolder holder, String lng, String lat) {
        // The literal text "null" in either coordinate means no position, and nothing is geocoded.
        // Any other non-numeric text makes Float.valueOf throw NumberFormatException. LatLng takes
        // latitude first, although this method receives lng first.
        if (!lng.equals("null") && !lat.equals("null")) {
            LatLng ptCenter = new LatLng(Float.valueOf(lat), Float.valueOf(lng));
            // A new GeoCoder is created on every call and replaces the one held from the previous
            // call. Its result listener is bound to this row's holder.
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new ReverseGeoCodeListener(this,holder));
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
        }
    }
    /*end reverseGeocode*/

    public void appendCars(ArrayList data) {
        // Page 1 replaces everything: the old rows are dropped and the scroll target starts at the
        // top.
        if (pageIndex == initialPage) {
            carsAdapter.items.clear();
            lastPosition = 0;
        }

        // Remembers the last row before appending so the list stays where the user was. With 20
        // rows the value is 19. A first page starts at row 0.
        if (carsAdapter.items.size() > 0)
            lastPosition = carsAdapter.items.size() - 1;

        carsAdapter.items.addAll(data);
        carsAdapter.notifyDataSetChanged();
        // Scrolls to the remembered row, so after a later page is appended the view stays near
        // where the user was instead of jumping to the top.
        listView.setSelection(lastPosition);
    }

    /**
     * setContentView must come before initViews, since findViewById only finds views after the
     * layout is set.
     */
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.cars_list_activity);

        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // The null check only matters if the activity is destroyed before initViews created the
        // service.
        if (dataService != null)
            dataService.cancelLoadCars();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Each resume reloads from scratch. The rows are cleared and redrawn empty, the page is
        // reset, and the loading dialog is shown before the request starts. For example, after
        // three pages were loaded, coming back to this screen shows only page 1 again.
        carsAdapter.items.clear();
        carsAdapter.notifyDataSetChanged();
        pageIndex = initialPage;
        paramArray[0] = "1";
        LoadingDialogUtil.showLoading(this);
        dataService.loadCars(resultCallback, paramArray);
        super.onResume();
    }
}
