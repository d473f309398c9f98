/*
 * Shows a paged list of cargo offers with a search panel for the start and end places. initViews
 * finds the views, creates the adapter, callback and query task, and puts page 1 into queryParams;
 * bindListeners gives the buttons listeners built with this activity. Every onResume restarts the
 * query at page 1 and shows the loading dialog before it calls the task with cargoCallback. It
 * also takes a start province and city left in SessionStore and clears them there. Result pages
 * come in through appendCargos. When the screen is opened with MyApplication.fromNotification set,
 * the back key starts the Logistics screen and then finishes this one.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.util.MyApplication;
import com.h5166.sktc.service.CargoQueryTask;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.DialogHelper;
import com.h5166.sktc.support.SessionStore;

import java.util.ArrayList;

public class QueryCargoActivity extends Activity {

    TextView startLocationTxt;
    TextView endLocationTxt;
    Button startProvinceBtn;
    Button startCityBtn;
    Button endProvinceBtn;
    Button endCityBtn;
    private Button searchBtn;
    private Button backButton;
    RelativeLayout searchLayout;
    Button cityBtn;
    Button blockBtn;
    ListView cargoListView;
    Button loadMoreBtn;
    private TextView titleTxt;
    private LinearLayout tabLayout;
    private Button moreBtn;
    ProgressBar loadingBar;
    CargoListAdapter cargoAdapter;
    private DialogHelper dialogHelper;
    CargoQueryCallback cargoCallback;
    View footerView;
    CargoQueryTask cargoQueryTask;
    /**
     * Derived in initViews: true when the session id is present and not empty.
     */
    boolean loggedIn;
    private final int typeOne = 1;
    private Handler handler = new QueryCargoHandler(this);
    private final String tabKeyOne = "1";
    private final String tabKeyTwo = "2";
    private final String tabKeyThree = "3";
    private final String tabKeyFour = "4";
    boolean searchPanelShown = true;
    String startLocationValue;
    String endLocationValue;
    /**
     * Page being requested; onResume sets it back to 1 and copies it into queryParams[2] as text.
     */
    int pageNo = 1;
    static String userAuthConfirmed = "3";

    /**
     * Query arguments for the task. Index 0 holds the start location, index 2 the page number as
     * text, and index 5 a filter chosen by cityOnly.
     */
    String[] queryParams = new String[6];

    /**
     * Row that appendCargos scrolls to; onResume resets it to 0 together with the page.
     */
    int selectedRow = 0;

    private String currentTab = "1";
    /**
     * Chooses queryParams[5] in onResume: "2" when true, "3" when false.
     */
    boolean cityOnly = false;
    /**
     * normalMode is a static field declared further down, but it is initialized when the class
     * loads, so it already holds 0 here; onResume sets this field again on every resume and
     * onKeyDown reads it.
     */
    int currentMode = normalMode;

    /**
     * Must follow setContentView, because every findViewById here searches that layout.
     */
    private void initViews()
    {
      loggedIn = (SessionStore.getJsessionId() != null) && (!SessionStore.getJsessionId().equals(""));
      cargoAdapter = new CargoListAdapter(this, this);
      dialogHelper = new DialogHelper(this);
      cargoCallback = new CargoQueryCallback(this);
      cargoQueryTask = new CargoQueryTask();
      backButton = (Button ) findViewById(R.id.btn_back);
      startLocationTxt = (TextView ) findViewById(R.id.start_location_txt);
      endLocationTxt = (TextView ) findViewById(R.id.end_location_txt);
      startProvinceBtn = (Button ) findViewById(R.id.query_cargo_choose_start_province);
      startCityBtn = (Button ) findViewById(R.id.query_cargo_choose_start_city);
      endProvinceBtn = (Button ) findViewById(R.id.query_cargo_choose_end_province);
      endCityBtn = (Button ) findViewById(R.id.query_cargo_choose_end_city);
      searchBtn = (Button ) findViewById(R.id.search_btn);
      searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
      cargoListView = (ListView) findViewById(R.id.query_cargo_list_view);
      footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
      loadMoreBtn = (Button) footerView.findViewById(R.id.bt_load);
      moreBtn = (Button ) findViewById(R.id.more_button);
      loadingBar = (ProgressBar) footerView.findViewById(R.id.loading_bar);
      cityBtn = (Button) findViewById(R.id.city_btn);
      blockBtn = (Button) findViewById(R.id.block_btn);
      tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
      titleTxt = ((TextView) findViewById(R.id.activity_title));

      loadMoreBtn.setText(getResources().getString(R.string.query_cargo_more_btn));

      // The adapter is attached before any query result can arrive.
      cargoListView.setAdapter(cargoAdapter);

      // The page number goes into the arguments as text, so 1 becomes "1".
      queryParams[2] = ("" + pageNo);
    }

    private void bindListeners()
    {
      cityBtn.setOnClickListener(new SwitchCargoModeListener(this));

      blockBtn.setOnClickListener(new SearchResetListener(this));

      loadMoreBtn.setOnClickListener(new QueryCargoNextPageListener(this));

      backButton.setOnClickListener(new QueryCargoBackListener(this));

      startProvinceBtn.setOnClickListener(new QueryCargoStartProvinceClickListener(this));

      startCityBtn.setOnClickListener(new StartLocationSearchListener(this));

      endProvinceBtn.setOnClickListener(new QueryCargoEndProvinceClickListener(this));

      endCityBtn.setOnClickListener(new EndLocationSearchListener(this));

      searchBtn.setOnClickListener(new QueryCargoSearchListener(this));

      moreBtn.setOnClickListener(new ToggleFilterPanelListener(this));
    }

    public void setStartLocation(String location)
    {
      startLocationValue = location;
    }

    /**
     * Page 1 clears the adapter first. Otherwise selectedRow becomes the index of the last row
     * present before the new rows are added: loading page 2 onto 15 rows selects row 14. The
     * adapter is notified before the selection is set.
     */
    public void appendCargos(ArrayList list)
    {
      if (pageNo == 1)
      {
        cargoAdapter.items.clear();
      }
      if (cargoAdapter.items.size() > 0)
      {
        selectedRow = (cargoAdapter.items.size() - 1);
      }
      cargoAdapter.items.addAll(list);
      cargoAdapter.notifyDataSetChanged();
      cargoListView.setSelection(selectedRow);
    }

    public void setEndLocation(String location)
    {
      endLocationValue = location;
    }

    /**
     * Public static int keys 1 to 10, not final, naming fields of a cargo record;
     * QueryCarsActivity uses the same names but puts a vehicle auth key at 9.
     */
    public static int keyDescription = 1;

    public static int keyPublishTime = 2;

    public static int keyPublisherName = 3;

    public static int keyPhone = 4;

    public static int keyPublishCode = 5;

    public static int keyStartLocation = 6;

    public static int keyEndLocation = 7;
    public static int keyUserAuthStatus = 8;
    public static int keyPublishStatus = 9;
    public static int keyId = 10;

    /**
     * Values for currentMode; returnMode is the only one that changes what the back key does.
     */
    public static int normalMode = 0;
    public static int returnMode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.query_cargo_activity);
      initViews();
      bindListeners();
    }

    @Override
    protected void onDestroy() {
      // If the task was created, cancels its query, province and region requests.
      if (cargoQueryTask != null) {
        cargoQueryTask.cancelQuery();
        cargoQueryTask.cancelQueryProvinces();
        cargoQueryTask.cancelQueryRegions();
      }
      super.onDestroy();
    }

    // Back key returns to the logistics screen when opened from there
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
      // Requiring a repeat count of 0 acts on the first press only, not on auto-repeat while the
      // key is held.
      if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && (currentMode == returnMode))
      {
        Intent intent = new Intent();
        intent.setClass(this, Logistics.class);
        startActivity(intent);
        finish();
        return true;
      }

      return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume()
    {
      // With a tab host present, the title is taken out of the layout and the tab bar is shown in
      // its place.
      if (MyApplication.tabHost != null)
      {
        titleTxt.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
      }
      String locationProvince = SessionStore.getProvince();
      String locationCity = SessionStore.getCity();
      // The stored province and city are cleared right after reading, so each value handed over
      // through SessionStore is used on one resume only.
      SessionStore.setProvince("");
      SessionStore.setCity("");
      if ((locationProvince != null) && (!locationProvince.equals("")))
      {
        queryParams[0] = locationProvince + ";";
        startProvinceBtn.setText(locationProvince);
      }
      if ((locationCity != null) && (!locationCity.equals("")))
      {
        // The city is appended to the province in index 0, as a search sends them: province "P"
        // followed by city "C" gives "P;C;".
        queryParams[0] = (queryParams[0] + locationCity + ";");
        startCityBtn.setText(locationCity);
      }
      // fromNotification is read on every resume, so the mode can change from one resume to the
      // next.
      if (MyApplication.fromNotification)
      {
        currentMode = returnMode;
      }
      else
      {
        currentMode = normalMode;
      }
      // Every resume starts again at page 1 with row 0, so appendCargos will clear the list.
      pageNo = 1;
      selectedRow = 0;
      queryParams[2] = ("" + pageNo);
      if (cityOnly)
      {
        queryParams[5] = "2";
      }
      else
      {
        queryParams[5] = "3";
      }
      // The query runs with cargoCallback on every resume, including the first one after onCreate.
      LoadingDialogUtil.showLoading(this);
      cargoQueryTask.query(cargoCallback, queryParams);
      super.onResume();
    }
}
