/*
 * Builds a form for publishing an offer of vehicles along a route, in one of two modes chosen by
 * confirmedMode: hand-entered car type, length and weight, or cars picked from a confirmed list
 * and held in selectedCars. onCreate loads the layout, initViews finds the views and creates the
 * services, adapter and callback, and bindListeners then gives the controls listener objects built
 * with this activity. Route values come back through setStartLocation, setEndLocation and the two
 * city setters, and appendCars takes a page of cars for the list. validateForm gates submission,
 * and onDestroy cancels pending requests on the three services.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.sktc.service.CarEditService;
import com.h5166.sktc.service.CarListService;
import com.h5166.sktc.service.DictionaryTasks;
import com.h5166.sktc.support.DialogHelper;
import com.h5166.sktc.support.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;

public class PublishCarsActivity extends Activity {

    Button publishTempCarBtn;
    Button publishConfirmedCarBtn;
    RelativeLayout tempCarLayout;
    RelativeLayout confirmedCarLayout;

    private Button backButton;
    Button startProvinceBtn;
    Button startCityBtn;
    Button startDistrictBtn;
    Button endProvinceBtn;
    Button endCityBtn;
    Button endDistrictBtn;
    EditText remarkEdit;
    EditText carTypeEdit;
    private Button carTypeBtn;
    EditText carLengthEdit;
    private Button carLengthBtn;
    EditText carWeightEdit;
    Button carWeightBtn;
    EditText carPlateEdit;
    EditText carAmountEdit;

    Button oneDayBtn;
    Button threeDaysBtn;
    Button sevenDaysBtn;
    Button mobileCheckboxBtn;
    Button phoneCheckbox;
    TextView mobileTxt;
    TextView phoneTxt;
    LinearLayout publishLayout;

    ListView carsListView;
    ConfirmedCarsAdapter listAdapter;
    View footerView;
    Button loadMoreBtn;
    ProgressBar loadingBar;

    String startProvinceCode;
    String endProvinceCode;
    String startCityCode;
    String endCityCode;

    /**
     * Whether the phone and mobile numbers go with the offer; both start true, refreshContactInfo
     * clears includePhone when no phone is on record, and validateForm refuses a form where both
     * are false.
     */
    boolean includePhone = true;
    boolean includeMobile = true;

    CarEditService carEditService;
    private DialogHelper dialogHelper;
    ConfirmedCarsCallback confirmedCarsCallback;
    DictionaryTasks dictionaryTasks;
    CarListService carsRequest;

    Dialog loadingDialog;
    /**
     * Validity in days; the default of 1 matches the one-day button that refreshContactInfo draws
     * as pressed.
     */
    int validDays = 1;
    /**
     * Four distinct codes, 1 to 4, one each for the start province, end province, start city and
     * end city pickers.
     */
    int startProvincePickerType = 1;
    int endProvincePickerType = 2;
    int startCityPickerType = 3;
    int endCityPickerType = 4;
    private final int initialTab = 1;
    private final int oneDayValue = 1;
    private final int threeDaysValue = 3;
    private final int sevenDaysValue = 7;
    /**
     * Page of the car list being loaded; appendCars treats page 1 as a fresh list.
     */
    int pageIndex = 1;
    /**
     * Row that appendCars scrolls to after it adds a page.
     */
    private int lastPosition = 0;
    private Handler handler = new PublishCarsHandler(this);

    /**
     * False for the hand-entered car form and true when cars come from the confirmed list;
     * validateForm chooses its checks by it.
     */
    boolean confirmedMode = false;

    /**
     * Confirmed cars picked by the user; in confirmed mode validateForm requires at least one
     * entry.
     */
    HashMap<CarKey, String> selectedCars = new HashMap<CarKey, String>();
    String[] pageParams = new String[1];

    /**
     * Must run after setContentView, because every findViewById here searches the activity layout;
     * the services, adapter and callback are created first, so they are already set when
     * bindListeners runs.
     */
    private void initViews()
    {
      dialogHelper = new DialogHelper(this);
      carEditService  = new CarEditService();

      confirmedCarsCallback = new ConfirmedCarsCallback(this);
      listAdapter = new ConfirmedCarsAdapter(this, this);
      dictionaryTasks = new DictionaryTasks();
      carsRequest = new CarListService();
      backButton = (Button ) findViewById(R.id.btn_back);
      startProvinceBtn = (Button ) findViewById(R.id.publish_cars_choose_start_province);
      startCityBtn = (Button ) findViewById(R.id.publish_cars_choose_start_city);
      startDistrictBtn = (Button ) findViewById(R.id.publish_cars_choose_start_district);

      endProvinceBtn = (Button ) findViewById(R.id.publish_cars_choose_end_province);
      endCityBtn = (Button ) findViewById(R.id.publish_cars_choose_end_city);
      remarkEdit = (EditText ) findViewById(R.id.backup_end_location_edit);
      endDistrictBtn = (Button ) findViewById(R.id.publish_cars_choose_end_district);

      carTypeEdit = (EditText ) findViewById(R.id.car_type_edit);
      carTypeBtn = (Button ) findViewById(R.id.car_type_btn);
      carLengthEdit = (EditText ) findViewById(R.id.car_length_edit);
      carLengthBtn = (Button ) findViewById(R.id.car_length_btn);
      carWeightEdit = (EditText ) findViewById(R.id.car_weight_edit);
      carWeightBtn = (Button ) findViewById(R.id.car_weight_btn);
      carPlateEdit = (EditText ) findViewById(R.id.car_brand_edit);
      carAmountEdit = (EditText ) findViewById(R.id.car_amount_edit);
      oneDayBtn = (Button) findViewById(R.id.one_day_button);
      threeDaysBtn = (Button) findViewById(R.id.three_days_button);
      sevenDaysBtn = (Button) findViewById(R.id.seven_days_button);
      mobileCheckboxBtn = (Button ) findViewById(R.id.mobile_checkbox);
      phoneCheckbox = (Button ) findViewById(R.id.phone_checkbox);
      mobileTxt = (TextView ) findViewById(R.id.mobile_txt);
      phoneTxt = (TextView ) findViewById(R.id.phone_txt);
      publishLayout = (LinearLayout) findViewById(R.id.publish_layout);

      publishConfirmedCarBtn = (Button) findViewById(R.id.publish_confirmed_car_btn);
      publishTempCarBtn = (Button) findViewById(R.id.publish_temp_car_btn);
      tempCarLayout = (RelativeLayout) findViewById(R.id.temp_car_layout);
      confirmedCarLayout = (RelativeLayout) findViewById(R.id.confirmed_car_layout);

      carsListView = (ListView) findViewById(R.id.publish_cars_list_view);
      // The footer is inflated with no parent, so its load-more button and progress bar are looked
      // up inside footerView and not through the activity.
      footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
      loadMoreBtn = (Button) footerView.findViewById(R.id.bt_load);
      loadingBar = (ProgressBar) footerView.findViewById(R.id.loading_bar);
      loadMoreBtn.setText(getResources().getString(R.string.cars_list_more_btn));

      // Runs last, because it needs the checkboxes, text views and day button assigned above.
      refreshContactInfo();
    }

    private void refreshContactInfo()
    {
      mobileTxt.setText(SessionStore.getMobile());
      // Both an empty string and the literal text "null" count as no phone on record; in that case
      // includePhone is cleared, so the mobile number alone has to satisfy validateForm.
      if ((SessionStore.getPhone().equals("")) || (SessionStore.getPhone().equals("null")))
      {
        // INVISIBLE hides the checkbox but keeps its space in the layout.
        phoneCheckbox.setVisibility(View.INVISIBLE);
        includePhone = false;
      }
      else
      {
        phoneTxt.setText(SessionStore.getPhone());
      }
      // Both checkboxes start drawn as checked, to match the true defaults of includeMobile and
      // includePhone; the phone checkbox is drawn checked even when it is hidden.
      mobileCheckboxBtn.setBackgroundResource(R.drawable.checkbox_checked);
      phoneCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
      oneDayBtn.setBackgroundResource(R.drawable.date_pressed);
    }

    /**
     * Each listener receives this activity so it can read and change the fields above; this must
     * follow initViews, since calling setOnClickListener on a view that is still null would throw.
     */
    private void bindListeners()
    {
      loadMoreBtn.setOnClickListener(new NextPageClickListener(this));
      publishTempCarBtn.setOnClickListener(new PublishTabLeftListener(this));
      publishConfirmedCarBtn.setOnClickListener(new PublishTabRightListener(this));
      carTypeEdit.setOnClickListener(new LoadCarTypeEditClickListener(this));

      backButton.setOnClickListener(new FinishActivityListener(this));

      startProvinceBtn.setOnClickListener(new PublishCarsStartProvinceListener(this));

      endProvinceBtn.setOnClickListener(new LoadEndProvinceClickListener(this));

      startCityBtn.setOnClickListener(new LoadCityClickListener(this));

      endCityBtn.setOnClickListener(new PublishCarsEndCityListener(this));

      startDistrictBtn.setOnClickListener(new PublishCarsStartDistrictListener(this));

      endDistrictBtn.setOnClickListener(new PublishCarsEndDistrictListener(this));

      carTypeBtn.setOnClickListener(new LoadCarTypeClickListener(this));
      carLengthBtn.setOnClickListener(new LoadCarLengthClickListener(this));


      carWeightBtn.setOnClickListener(new LoadCarWeightClickListener(this));

      phoneCheckbox.setOnClickListener(new PublishCarsPhoneCheckboxListener(this));

      phoneTxt.setOnClickListener(new PublishCarsPhoneLabelListener(this));

      mobileTxt.setOnClickListener(new PublishCarsMobileLabelListener(this));

      mobileCheckboxBtn.setOnClickListener(new PublishCarsMobileCheckboxListener(this));

      oneDayBtn.setOnClickListener(new CarDateOneClickListener(this));

      threeDaysBtn.setOnClickListener(new CarDateThreeClickListener(this));

      sevenDaysBtn.setOnClickListener(new CarDateSevenClickListener(this));

      // The whole publish layout, not a single button, is the submit target.
      publishLayout.setOnClickListener(new SubmitPublishListener(this));

    }

  // Same city, or both ends in the same municipality
  final boolean isSameCityRoute()
  {
    // Compares the texts shown on the buttons, not the stored codes: true when both city buttons
    // show the same text, or when both province buttons show the same one of four fixed names,
    // whatever the cities then show.
    return (startCityBtn.getText().toString().equals(endCityBtn.getText().toString())) || ((startProvinceBtn.getText().toString().equals("北京市")) && (endProvinceBtn.getText().toString().equals("北京市"))) || ((startProvinceBtn.getText().toString().equals("天津市")) && (endProvinceBtn.getText().toString().equals("天津市"))) || ((startProvinceBtn.getText().toString().equals("上海市")) && (endProvinceBtn.getText().toString().equals("上海市"))) || 
      ((startProvinceBtn.getText().toString().equals("重庆市")) && (endProvinceBtn.getText().toString().equals("重庆市")));
  }

  /**
   * Checks run in a fixed order and stop at the first failure, which is the only one shown in the
   * dialog; an unpicked place is detected by its button still showing the placeholder text. Car
   * type, length and weight are required only when confirmedMode is false, a selected car only
   * when it is true, and at least one contact number in both modes. Returns true only when no
   * check failed.
   */
  final boolean validateForm()
  {
    boolean validationSuccess = true;
    // A new dialog is built on each call, and its OK button gets a DismissDialogListener that
    // holds this dialog.
    final Dialog alertDialog = new Dialog(this);

    alertDialog.setContentView(R.layout.input_alert_dialog);

    // A transparent window, so only the dialog layout's own background shows.
    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    Button okBtn = (Button) alertDialog.findViewById(R.id.ok_btn);
    TextView alertContent = (TextView) alertDialog.findViewById(R.id.alert_content);
    // Fake bold makes the paint draw the alert text bold without a bold typeface.
    alertContent.getPaint().setFakeBoldText(true);

    okBtn.setOnClickListener(new DismissDialogListener(this,alertDialog) );

    if (startProvinceBtn.getText().toString().equals(getResources().getString(R.string.publish_cars_choose_province)))
    {
      validationSuccess = false;
      alertContent.setText(getResources().getString(R.string.alert_no_start_province));
      alertDialog.show();
    }
    else if (endProvinceBtn.getText().toString().equals(getResources().getString(R.string.publish_cars_choose_province)))
    {
      validationSuccess = false;
      alertContent.setText(getResources().getString(R.string.alert_no_end_province));
      alertDialog.show();
    }
    else if (startCityBtn.getText().toString().equals(getResources().getString(R.string.publish_cars_choose_city)))
    {
      validationSuccess = false;
      alertContent.setText(getResources().getString(R.string.alert_no_start_city));
      alertDialog.show();
    }
    else if (endCityBtn.getText().toString().equals(getResources().getString(R.string.publish_cars_choose_city)))
    {
      validationSuccess = false;
      alertContent.setText(getResources().getString(R.string.alert_no_end_city));
      alertDialog.show();
    }
    else if ((!confirmedMode) && (carTypeEdit.getText().toString().equals("")))
    {
      validationSuccess = false;
      alertContent.setText(getResources().getString(R.string.alert_no_cars_type));
      alertDialog.show();
    }
    else if ((!confirmedMode) && (carLengthEdit.getText().toString().equals("")))
    {
      validationSuccess = false;
      alertContent.setText(getResources().getString(R.string.alert_no_cars_length));
      alertDialog.show();
    }
    else if ((!confirmedMode) && (carWeightEdit.getText().toString().equals("")))
    {
      validationSuccess = false;
      alertContent.setText(getResources().getString(R.string.alert_no_cars_weight));
      alertDialog.show();
    }
    else if ((confirmedMode) && (selectedCars.isEmpty()))
    {
      validationSuccess = false;
      alertContent.setText(getResources().getString(R.string.alert_unselect_confirmed_car));
      alertDialog.show();
    }
    else if ((!includePhone) && (!includeMobile))
    {
      validationSuccess = false;
      alertContent.setText(getResources().getString(R.string.alert_no_phone));
      alertDialog.show();
    }
    return validationSuccess;
  }

  /**
   * Draws all three validity buttons as unselected with gray text; validDays is not changed.
   */
  final void resetDayButtons()
  {
    oneDayBtn.setBackgroundResource(R.drawable.date_unpressed);
    threeDaysBtn.setBackgroundResource(R.drawable.date_unpressed);
    sevenDaysBtn.setBackgroundResource(R.drawable.date_unpressed);

    oneDayBtn.setTextColor(getResources().getColor(R.color.gray));
    threeDaysBtn.setTextColor(getResources().getColor(R.color.gray));
    sevenDaysBtn.setTextColor(getResources().getColor(R.color.gray));
  }

  /**
   * Stores the given value in startProvinceCode; setEndLocation and the two city setters each do
   * the same for their own field.
   */
  public void setStartLocation(String location)
  {
    startProvinceCode = location;
  }

  /**
   * On page 1 the list is emptied and the scroll target reset to 0. On later pages the target
   * becomes the last row that was already shown, taken before the new rows are added. Example:
   * with pageIndex 2 and 10 rows, lastPosition becomes 9, ten more rows make 20, and row 9 is
   * selected, so the reader keeps their place.
   */
  public void appendCars(ArrayList list)
  {
    if (pageIndex == 1)
    {
      listAdapter.items.clear();
      lastPosition = 0;
    }
    if (listAdapter.items.size() > 0)
    {
      lastPosition = (listAdapter.items.size() - 1);
    }
    listAdapter.items.addAll(list);
    listAdapter.notifyDataSetChanged();
    carsListView.setSelection(lastPosition);
  }

  public void setEndLocation(String location)
  {
    endProvinceCode = location;
  }

  public void setStartCityCode(String code)
  {
    startCityCode = code;
  }

  public void setEndCityCode(String code)
  {
    endCityCode = code;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Layout, then views, then listeners: initViews needs the layout, and bindListeners needs the
    // views that initViews found.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.publish_cars_activity);
    initViews();
    bindListeners();
  }

  @Override
  protected void onDestroy() {
    // Each service is null-checked, and every request kind listed for it is cancelled before
    // super.onDestroy runs.
    if (carsRequest != null) {
      carsRequest.cancelPublishCars();
      carsRequest.cancelLoadProvinces();
      carsRequest.cancelLoadCities();
      carsRequest.cancelLoadDistrictList();
    }
    if (dictionaryTasks != null)
    {
      dictionaryTasks.cancelLoadDictionary();
    }

    if (carEditService != null) {
      carEditService.cancelLoadConfirmedCars();
    }
    super.onDestroy();
  }
}
