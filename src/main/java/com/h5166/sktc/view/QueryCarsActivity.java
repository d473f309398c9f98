/*
 * Shows a paged list of vehicle offers with a search panel for the start and end places, laid out
 * like the cargo query screen. initViews finds the views, creates the adapter, callback and query
 * task, shows the loading dialog, and sends the first query for page 1 with the cityOnly filter.
 * bindListeners then gives the buttons listeners built with this activity. Result pages arrive
 * through appendCars, onResume only adjusts the header, and onDestroy cancels the task's query,
 * province and city requests.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.util.MyApplication;
import com.h5166.sktc.service.CarsQueryTask;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.DialogHelper;
import com.h5166.sktc.support.SessionStore;

import java.util.ArrayList;

public class QueryCarsActivity extends Activity {

    TextView startLocationTxt;
    TextView endLocationTxt;
    Button startProvinceBtn;
    Button startCityBtn;
    Button endProvinceBtn;
    Button endCityBtn;
    private Button searchBtn;
    private Button moreBtn;
    private Button backButton;
    RelativeLayout searchLayout;
    Button cityBtn;
    Button blockBtn;
    ListView carsListView;
    Button loadMoreBtn;
    private TextView titleTxt;
    private LinearLayout tabLayout;
    ProgressBar loadingBar;
    QueryCarsListAdapter carsAdapter;
    private DialogHelper dialogHelper;
    CarListCallback carsCallback;
    View footerView;
    CarsQueryTask carsQueryTask;
    /**
     * Derived in initViews: true when the session id is present and not empty.
     */
    boolean loggedIn;
    private final int typeOne = 1;
    private Handler handler = new QueryCarsHandler(this);
    private final String tabKeyOne = "1";
    private final String tabKeyTwo = "2";
    private final String tabKeyThree = "3";
    private final String tabKeyFour = "4";
    boolean searchPanelShown = true;
    String startLocationValue;
    String endLocationValue;
    /**
     * Page being requested; initViews copies it into queryParams[2] as text, and appendCars clears
     * the list when it is 1.
     */
    int pageNo = 1;
    static String vehicleAuthConfirmed = "3";
    static String userAuthConfirmed = "3";

    /**
     * Index 2 carries the page number as text, and index 5 a filter chosen by cityOnly.
     */
    String[] queryParams = new String[6];

    int selectedRow = 0;

    private String currentTab = "1";
    /**
     * Read in initViews to choose queryParams[5]: "2" when true, "3" when false.
     */
    boolean cityOnly = false;

    /**
     * Must follow setContentView. The adapter is attached and queryParams filled before the task
     * is called, because the array is passed to it.
     */
    private void initViews()
    {
      loggedIn = (SessionStore.getJsessionId() != null) && (!SessionStore.getJsessionId().equals(""));
      carsAdapter = new QueryCarsListAdapter(this, this);
      dialogHelper = new DialogHelper(this);
      carsCallback = new CarListCallback(this);
      carsQueryTask = new CarsQueryTask();
      backButton = (Button ) findViewById(R.id.btn_back);
      startLocationTxt = (TextView ) findViewById(R.id.start_location_txt);
      endLocationTxt = (TextView ) findViewById(R.id.end_location_txt);
      startProvinceBtn = (Button ) findViewById(R.id.query_cars_choose_start_province);
      startCityBtn = (Button ) findViewById(R.id.query_cars_choose_start_city);
      endProvinceBtn = (Button ) findViewById(R.id.query_cars_choose_end_province);
      endCityBtn = (Button ) findViewById(R.id.query_cars_choose_end_city);
      searchBtn = (Button ) findViewById(R.id.search_btn);
      moreBtn = (Button ) findViewById(R.id.more_button);
      searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
      carsListView = (ListView) findViewById(R.id.query_cars_list_view);
      footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
      loadMoreBtn = (Button) footerView.findViewById(R.id.bt_load);
      loadingBar = (ProgressBar) footerView.findViewById(R.id.loading_bar);
      cityBtn = (Button) findViewById(R.id.city_btn);
      blockBtn = (Button) findViewById(R.id.block_btn);
      tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
      titleTxt = ((TextView) findViewById(R.id.activity_title));

      loadMoreBtn.setText(getResources().getString(R.string.query_cars_more_btn));

      carsListView.setAdapter(carsAdapter);

      // The loading dialog and the first query happen here, once per creation, and not in onResume.
      LoadingDialogUtil.showLoading(this);

      queryParams[2] = ("" + pageNo);
      if (cityOnly)
      {
        queryParams[5] = "2";
      }
      else
      {
        queryParams[5] = "3";
      }
      carsQueryTask.query(carsCallback, queryParams);
    }

    private void bindListeners() {
      cityBtn.setOnClickListener(new CityTabSwitchListener(this));

      blockBtn.setOnClickListener(new TabResetListener(this));

      loadMoreBtn.setOnClickListener(new QueryCarsNextPageListener(this));

      backButton.setOnClickListener(new QueryCarsBackListener(this));

      startProvinceBtn.setOnClickListener(new QueryCarsStartProvinceClickListener(this));

      startCityBtn.setOnClickListener(new StartLocationQueryListener(this));

      endProvinceBtn.setOnClickListener(new QueryCarsEndProvinceClickListener(this));

      endCityBtn.setOnClickListener(new EndLocationQueryListener(this));

      searchBtn.setOnClickListener(new RegionSearchListener(this));

      moreBtn.setOnClickListener(new ToggleVisibilityListener(this));
    }

    public void setStartLocation(String location)
    {
      startLocationValue = location;
    }

    /**
     * On page 1 the adapter is emptied before the rows are added. On later pages selectedRow
     * becomes the last existing row: with 20 rows on page 3, selectedRow becomes 19, the new rows
     * are added, and row 19 is selected.
     */
    public void appendCars(ArrayList list)
    {
      if (pageNo == 1)
      {
        carsAdapter.items.clear();
      }
      if (carsAdapter.items.size() > 0)
      {
        selectedRow = (carsAdapter.items.size() - 1);
      }
      carsAdapter.items.addAll(list);
      carsAdapter.notifyDataSetChanged();
      carsListView.setSelection(selectedRow);
    }

    public void setEndLocation(String location)
    {
      endLocationValue = location;
    }

    /**
     * Public static int keys 1 to 11, not final; compared with the cargo screen, vehicle auth
     * status takes 9, which moves publish status to 10 and id to 11.
     */
    public static int keyDescription = 1;

    public static int keyPublishTime = 2;

    public static int keyPublisherName = 3;

    public static int keyPhone = 4;

    public static int keyPublishCode = 5;

    public static int keyStartLocation = 6;

    public static int keyEndLocation = 7;
    public static int keyUserAuthStatus = 8;
    public static int keyVehicleAuthStatus = 9;
    public static int keyPublishStatus = 10;
    public static int keyId = 11;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
      // Layout, then views, then listeners, since each step uses what the one before set up; the
      // first query has already been sent by the time the listeners are bound.
      super.onCreate(savedInstanceState);

      setContentView(R.layout.query_cars_activity);

      initViews();
      bindListeners();
    }

    @Override
    protected void onDestroy() {
      // If the task was created, cancels its query, province and city requests.
      if (carsQueryTask != null) {
        carsQueryTask.cancelQuery();
        carsQueryTask.cancelQueryProvinces();
        carsQueryTask.cancelQueryCities();
      }
      super.onDestroy();
    }

    /**
     * Only adjusts the header. When MyApplication.tabHost is set, the title is removed (View.GONE) and
     * the tab bar shown (View.VISIBLE). No query is sent here.
     */
    @Override
    protected void onResume()
    {
      if (MyApplication.tabHost != null)
      {
        titleTxt.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
      }

      super.onResume();
    }
}
