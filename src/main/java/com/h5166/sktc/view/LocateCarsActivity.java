/*
 * Lists cars page by page: initViews wires the services, adapter and list footer, then shows the
 * loading dialog and requests the first page through CarListService with CarSearchCallback.
 * Results come back into showCarList, which appends to the adapter's items and keeps the scroll
 * position. resolveAddress reverse-geocodes a car's coordinates through GeoCoder and records cars
 * without coordinates in addressCache. The package-visible fields are state shared with the
 * listener, callback and handler classes that receive this activity, and onDestroy cancels every
 * request the services may still hold.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.h5166.R;
import com.h5166.sktc.service.CarListService;
import com.h5166.sktc.service.DictionaryTasks;
import com.h5166.sktc.support.LoadingDialogUtil;
import com.h5166.sktc.support.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class LocateCarsActivity extends Activity {

	private Button backButton;
	private Button searchButton;
	Button provinceButton;
	Button cityButton;
	Button typeButton;
	String provinceCode;
	CarListService carListService;
	private GeoCoder geoCoder = null;
	private final int initialPage = 1;
	boolean isLoadingMore = false;
	int pageLimit = 2;
	/**
	 * Page numbers start at 1; showCarList treats page 1 as a fresh result and clears the list
	 * first.
	 */
	int currentPage = initialPage;
	CarListAdapter carAdapter;
	ListView carListView;

	/**
	 * Parameters passed to loadCars; index 2 carries the page number as text, while this class
	 * never sets the first two.
	 */
	String[] queryParams = new String[3];
	String[] addressParams = new String[2];
	DictionaryTasks dictionaryTasks;
	CarSearchCallback searchCallback;
	private DialogHelper dialogHelper;
	int selectedIndex = 0;
	View footerView;
	Button loadMoreButton;
	ProgressBar loadingBar;
	private Handler handler = new LocateCarsHandler(this);
	EditText carInfoEdit;
	HashMap addressCache = new HashMap();
	/**
	 * Static, so the count is shared by all instances; showCarList reads it to build the result
	 * toast.
	 */
	public static String totalCount = "";
	Button locationSearchButton;
	Button singleSearchButton;
	
	public static int keyId = 1;
	public static int keyPlate = 2;
	public static int choice3 = 3;
	public static int keyModel = 4;
	public static int keyLength = 5;
	public static int keyWeight = 6;
	public static int choice7 = 7;
	public static int keyPhone = 8;
	public static int choice9 = 9;
	public static int choice10 = 10;
	public static int keyLocationTime = 11;
	public static int choice12 = 12;
	public static int keyLat = 13;
	public static int keyLng = 14;
	public static int choice15 = 15;
	public static int keyMobile = 16;
	
	
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void resolveAddress(String carId, String lng, String lat) {
		// Coordinates arrive as text and the literal "null" marks a missing value; such cars get
		// an empty address in addressCache without any lookup.
		if (!lng.equals("null") && !lat.equals("null")) {
			LatLng location = new LatLng(Float.valueOf(lat), Float
					.valueOf(lng));
			// Each call creates a new GeoCoder and replaces the field; the listener is built with
			// carId so its result can be tied to that car.
			geoCoder = GeoCoder.newInstance();
			geoCoder.setOnGetGeoCodeResultListener(new GeoCodeListener(this,
					carId));
			geoCoder
					.reverseGeoCode(new ReverseGeoCodeOption().location(location));
		} else {
			addressCache.put(carId, "");
		}
	}
	
	private void initViews() {
		dialogHelper = new DialogHelper(this);
		dictionaryTasks = new DictionaryTasks();
		carListService = new CarListService();
		searchCallback = new CarSearchCallback(this);
		carAdapter = new CarListAdapter(this, this);
		carListView = (ListView) findViewById(R.id.locate_cars_list_view);
		backButton = (Button) findViewById(R.id.btn_back);
		locationSearchButton = (Button) findViewById(R.id.location_search_btn);
		singleSearchButton = (Button) findViewById(R.id.single_search_btn);
		provinceButton = (Button) findViewById(R.id.locate_cars_choose_province);
		cityButton = (Button) findViewById(R.id.locate_cars_choose_city);
		typeButton = (Button) findViewById(R.id.locate_cars_choose_type);
		carInfoEdit = (EditText) findViewById(R.id.car_info_txt);
		searchButton = (Button) findViewById(R.id.search_btn);

		footerView = getLayoutInflater()
				.inflate(R.layout.listview_footer, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.bt_load);
		loadingBar = (ProgressBar) footerView.findViewById(R.id.loading_bar);
		loadMoreButton.setText(getResources().getString(
				R.string.cars_list_more_btn));
		carListView.setAdapter(carAdapter);
		// The page number is sent as a string, e.g. page 1 becomes "1".
		queryParams[2] = "" + currentPage;
		LoadingDialogUtil.showLoading(this);
		carListService.loadCars(searchCallback, queryParams);
	}

	private void bindListeners() {
		loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
		cityButton.setOnClickListener(new CityClickListener(this));
		provinceButton.setOnClickListener(new ProvinceClickListener(this));
		typeButton.setOnClickListener(new CarTypeClickListener(this));
		singleSearchButton.setOnClickListener(new SingleSearchClickListener(this));
		locationSearchButton.setOnClickListener(new LocationSearchClickListener(this));
		backButton.setOnClickListener(new LocateCarsBackListener(this));
	}

	public void showCarList(ArrayList carsList) {
		if (currentPage == 1) {
			carAdapter.items.clear();
		}
		// Remembers the last old row so the list stays in place after appending; with 10 rows
		// loaded and 10 more added, selectedIndex becomes 9 and row 9 is selected.
		if (carAdapter.items.size() > 0) {
			selectedIndex = carAdapter.items.size() - 1;
		}
		carAdapter.items.addAll(carsList);
		carAdapter.notifyDataSetChanged();
		carListView.setSelection(selectedIndex);
		// The count toast shows only when selectedIndex is 0, the total is neither empty nor "0",
		// and no load-more is in progress.
		if (!LocateCarsActivity.totalCount.equals("")
				&& !LocateCarsActivity.totalCount.equals("0") && !isLoadingMore
				&& selectedIndex == 0) {
			String msg = "共查询到" + LocateCarsActivity.totalCount + "个车源信息";
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locate_cars_activity);
		initViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		if (carListService != null) {
			carListService.cancelLoadCars();
			carListService.cancelLoadProvinces();
			carListService.cancelLocatedCarsQuery();
			carListService.cancelLoadCities();
		}
		if (dictionaryTasks != null) {
			dictionaryTasks.cancelLoadDictionary();
		}
		super.onDestroy();
	}
}
