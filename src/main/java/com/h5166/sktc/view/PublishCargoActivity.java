/*
 * Form for publishing a cargo listing. It covers start and end regions, cargo type and size flags,
 * amount, the wanted truck type and length, price mode, a validity period of 1, 3 or 7 days, and
 * which contact numbers to show. initViews finds every view and then calls loadContactInfo, which
 * writes into views that must already be found. setListeners then attaches one listener object per
 * control, and each object holds this activity. Form state lives in the package-visible flags and
 * region-code fields. The helper methods turn that state into text pieces or validate it, and
 * onDestroy cancels the dictionary load and the publish and region queries.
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
import android.widget.TextView;

import com.h5166.R;
import com.h5166.sktc.service.DictionaryTasks;
import com.h5166.sktc.service.PublishService;
import com.h5166.sktc.support.DialogHelper;
import com.h5166.sktc.support.SessionStore;

public class PublishCargoActivity extends Activity {

	private DialogHelper dialogHelper;

	private void initViews() {
		this.dialogHelper = new DialogHelper(this);
		this.publishService = new PublishService();
		this.dictionaryTasks = new DictionaryTasks();
		this.backButton = (Button) this.findViewById(R.id.btn_back);
		this.startProvinceButton = (Button) this.findViewById(R.id.publish_cargo_choose_start_province);
		this.startCityButton = (Button) this.findViewById(R.id.publish_cargo_choose_start_city);
		this.startDistrictButton = (Button) this.findViewById(R.id.publish_cargo_choose_start_district);
		this.endProvinceButton = (Button) this.findViewById(R.id.publish_cargo_choose_end_province);
		this.endCityButton = (Button) this.findViewById(R.id.publish_cargo_choose_end_city);
		this.endDistrictButton = (Button) this.findViewById(R.id.publish_cargo_choose_end_district);
		this.remarkEdit = (EditText) this.findViewById(R.id.backup_end_location_edit);
		this.cargoTypeButton = (Button) this.findViewById(R.id.cargo_type_button);
		this.cargoLengthCheckbox = (Button) this.findViewById(R.id.cargo_length_checkbox);
		this.cargoLengthView = (TextView) this.findViewById(R.id.cargo_length_txt);
		this.cargoWidthCheckbox = (Button) this.findViewById(R.id.cargo_width_checkbox);
		this.cargoWidthView = (TextView) this.findViewById(R.id.cargo_width_txt);
		this.cargoAmountEdit = (EditText) this.findViewById(R.id.cargo_amount_edit);
		this.cargoAmountButton = (Button) this.findViewById(R.id.cargo_amount_button);
		this.carTypeEdit = (EditText) this.findViewById(R.id.car_type_edit);
		this.carTypeButton = (Button) this.findViewById(R.id.car_type_button);
		this.carLengthEdit = (EditText) this.findViewById(R.id.car_length_edit);
		this.carLengthButton = (Button) this.findViewById(R.id.car_length_button);
		this.priceOfflineRadio = (Button) this.findViewById(R.id.price_offline_radio);
		this.priceOfflineView = (TextView) this.findViewById(R.id.price_offline_txt);
		this.priceOnlineRadio = (Button) this.findViewById(R.id.price_online_radio);
		this.priceOnlineView = (TextView) this.findViewById(R.id.price_online_txt);
		this.priceOnlineEdit = (EditText) this.findViewById(R.id.price_online_edit);
		this.priceOnlineButton = (Button) this.findViewById(R.id.price_online_button);
		this.oneDayButton = (Button) this.findViewById(R.id.one_day_button);
		this.threeDaysButton = (Button) this.findViewById(R.id.three_days_button);
		this.sevenDaysButton = (Button) this.findViewById(R.id.seven_days_button);
		this.mobileCheckbox = (Button) this.findViewById(R.id.mobile_checkbox);
		this.phoneCheckbox = (Button) this.findViewById(R.id.phone_checkbox);
		this.mobileView = (TextView) this.findViewById(R.id.mobile_txt);
		this.phoneView = (TextView) this.findViewById(R.id.phone_txt);
		this.publishLayout = (LinearLayout) this.findViewById(R.id.publish_layout);
		// Must stay last, because it writes to contact views and day buttons looked up above.
		this.loadContactInfo();
	}

	/**
	 * If the session phone is empty or the text "null", the phone checkbox is hidden and
	 * includePhone becomes false, leaving the mobile as the only contact. Both checkboxes are then
	 * drawn checked, including a hidden one. The one-day button is drawn pressed to match
	 * validDays starting at 1.
	 */
	private void loadContactInfo() {
		this.mobileView.setText(SessionStore.getMobile());
		if (SessionStore.getPhone().equals("") || SessionStore.getPhone().equals("null")) {
			this.phoneCheckbox.setVisibility(View.INVISIBLE);
			this.includePhone = false;
		} else {
			this.phoneView.setText(SessionStore.getPhone());
		}
		this.mobileCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		this.phoneCheckbox.setBackgroundResource(R.drawable.checkbox_checked);
		this.oneDayButton.setBackgroundResource(R.drawable.date_pressed);
	}

	private void setListeners() {
		this.carTypeEdit.setOnClickListener(new PublishCargoCarTypeEditPickListener(this));
		this.backButton.setOnClickListener(new FinishActivityClickListener(this));
		this.startProvinceButton.setOnClickListener(new PublishCargoStartProvinceListener(this));
		this.endProvinceButton.setOnClickListener(new PublishCargoEndProvinceListener(this));
		this.startCityButton.setOnClickListener(new PublishCargoStartCityListener(this));
		this.endCityButton.setOnClickListener(new PublishCargoEndCityListener(this));
		this.startDistrictButton.setOnClickListener(new PublishCargoStartDistrictListener(this));
		this.endDistrictButton.setOnClickListener(new PublishCargoEndDistrictListener(this));
		this.cargoTypeButton.setOnClickListener(new PublishCargoTypePickListener(this));
		this.cargoAmountButton.setOnClickListener(new PublishCargoAmountUnitPickListener(this));
		this.priceOnlineButton.setOnClickListener(new PublishCargoPriceUnitPickListener(this));
		// Each checkbox and radio button has a second listener on its text label, so both the box
		// and the label can be tapped.
		this.cargoLengthCheckbox.setOnClickListener(new PublishCargoOverLengthCheckboxListener(this));
		this.cargoLengthView.setOnClickListener(new PublishCargoOverLengthLabelListener(this));
		this.cargoWidthCheckbox.setOnClickListener(new PublishCargoOverWidthCheckboxListener(this));
		this.cargoWidthView.setOnClickListener(new PublishCargoOverWidthLabelListener(this));
		this.carTypeButton.setOnClickListener(new PublishCargoCarTypePickListener(this));
		this.carLengthButton.setOnClickListener(new PublishCargoCarLengthPickListener(this));
		this.phoneView.setOnClickListener(new PublishCargoPhoneLabelListener(this));
		this.phoneCheckbox.setOnClickListener(new PublishCargoPhoneCheckboxListener(this));
		this.mobileView.setOnClickListener(new PublishCargoMobileLabelListener(this));
		this.mobileCheckbox.setOnClickListener(new PublishCargoMobileCheckboxListener(this));
		this.priceOfflineRadio.setOnClickListener(new PublishCargoPriceOfflineRadioListener(this));
		this.priceOfflineView.setOnClickListener(new PublishCargoPriceOfflineLabelListener(this));
		this.priceOnlineRadio.setOnClickListener(new PublishCargoPriceOnlineRadioListener(this));
		this.priceOnlineView.setOnClickListener(new PublishCargoPriceOnlineLabelListener(this));
		this.oneDayButton.setOnClickListener(new DateOneClickListener(this));
		this.threeDaysButton.setOnClickListener(new DateThreeClickListener(this));
		this.sevenDaysButton.setOnClickListener(new DateSevenClickListener(this));
		// The submit listener is attached to the whole publishLayout container rather than to a
		// button.
		this.publishLayout.setOnClickListener(new SubmitCargoClickListener(this));

	}

	// Same city, or both ends in the same municipality
	final boolean isSameCity() {
		// Compares the displayed button texts, not the region codes. Matching city texts are
		// enough, so start city "X" and end city "X" return true whatever the provinces are.
		// Otherwise both province texts must equal the same one of the four listed names.
		if (this.startCityButton.getText().toString().equals(this.endCityButton.getText().toString())
				|| (this.startProvinceButton.getText().toString().equals("北京市") && this.endProvinceButton.getText().toString().equals("北京市"))
				|| (this.startProvinceButton.getText().toString().equals("天津市") && this.endProvinceButton.getText().toString().equals("天津市"))
				|| (this.startProvinceButton.getText().toString().equals("上海市") && this.endProvinceButton.getText().toString().equals("上海市"))
				|| (this.startProvinceButton.getText().toString().equals("重庆市") && this.endProvinceButton.getText().toString().equals("重庆市")))
			return true;
		return false;
	}

	/**
	 * Checks run in this order and stop at the first failure with a single alert: start province,
	 * end province, start city, end city, then at least one contact number. A region button fails
	 * while its text still equals the picker prompt string. Districts, cargo details and price are
	 * not checked here. For example, with all four regions picked but includePhone and
	 * includeMobile both false, only the last check fails.
	 */
	final boolean validateInputs() {

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.input_alert_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final Button okButton = (Button) dialog.findViewById(R.id.ok_btn);
		final TextView alertContent = (TextView) dialog.findViewById(R.id.alert_content);
		alertContent.getPaint().setFakeBoldText(true);
		okButton.setOnClickListener(new DismissDialogClickListener(this, dialog));

		if (this.startProvinceButton.getText().toString().equals(getResources().getString(R.string.publish_cargo_choose_province))) {
			alertContent.setText(getResources().getString(R.string.alert_no_start_province));
			dialog.show();
			return false;
		} else if (this.endProvinceButton.getText().toString().equals(getResources().getString(R.string.publish_cargo_choose_province))) {
			alertContent.setText(getResources().getString(R.string.alert_no_end_province));
			dialog.show();
			return false;
		} else if (this.startCityButton.getText().toString().equals(getResources().getString(R.string.publish_cargo_choose_city))) {
			alertContent.setText(getResources().getString(R.string.alert_no_start_city));
			dialog.show();
			return false;
		} else if (this.endCityButton.getText().toString().equals(getResources().getString(R.string.publish_cargo_choose_city))) {
			alertContent.setText(getResources().getString(R.string.alert_no_end_city));
			dialog.show();
			return false;
		} else if (!this.includePhone && !this.includeMobile) {
			alertContent.setText(getResources().getString(R.string.alert_no_phone));
			dialog.show();
			return false;
		}
		return true;

	}

	/**
	 * Changes only how the three validity buttons look; validDays is left unchanged.
	 */
	final void resetDayButtons() {
		this.oneDayButton.setBackgroundResource(R.drawable.date_unpressed);
		this.threeDaysButton.setBackgroundResource(R.drawable.date_unpressed);
		this.sevenDaysButton.setBackgroundResource(R.drawable.date_unpressed);
		this.oneDayButton.setTextColor(getResources().getColor(R.color.gray));
		this.threeDaysButton.setTextColor(getResources().getColor(R.color.gray));
		this.sevenDaysButton.setTextColor(getResources().getColor(R.color.gray));
	}

	/**
	 * When isPriceAgreed is true, which is the starting state, this returns the fixed agreed-price
	 * text. Otherwise it returns the entered amount, then "元/", then the unit shown on
	 * priceOnlineButton; for example "500" with unit "T" gives "500元/T". The amount is not
	 * checked, so an empty field gives "元/" followed by the unit.
	 */
	final String getPriceText() {
		return this.isPriceAgreed ? "价格面议" : this.priceOnlineEdit.getText().toString() + "元/"
				+ this.priceOnlineButton.getText().toString();
	}

	/**
	 * Each size flag gives a fixed label ending in a comma, or an empty string, so the pieces can
	 * be joined directly.
	 */
	final String getOverLengthText() {
		return this.isOverLength ? "超长," : "";
	}

	final String getOverWidthText() {
		return this.isOverWidth ? "超宽," : "";
	}

	/**
	 * There are four cases, depending on which of length and type are filled. Neither gives "".
	 * Type only gives "求" + type + ",", and length only gives "求" + length + "米,". Both give "求" +
	 * length + "米" + type + ",", so length "9.6" and type "T" give "求9.6米T,". The null checks come
	 * before toString, so a missing text is treated like an empty one.
	 */
	protected String getCarRequirement() {
		String carRequirement = "";
		if (this.carLengthEdit.getText() == null || this.carLengthEdit.getText().toString().equals("")) {
			if (this.carTypeEdit.getText() != null && !this.carTypeEdit.getText().toString().equals("")) {
				carRequirement = "求" + this.carTypeEdit.getText().toString() + ",";
			}
		} else {
			if (this.carTypeEdit.getText() == null || this.carTypeEdit.getText().toString().equals("")) {
				carRequirement = "求" + this.carLengthEdit.getText().toString() + "米,";
			} else {
				carRequirement = "求" + this.carLengthEdit.getText().toString() + "米"
						+ this.carTypeEdit.getText().toString() + ",";
			}
		}
		return carRequirement;
	}

	/**
	 * Region codes are stored apart from the names shown on the buttons.
	 */
	public void setStartProvinceCode(String startProvinceCode) {
		this.startProvinceCode = startProvinceCode;
	}

	/**
	 * An empty amount gives ""; otherwise the result is amount, unit text, then a comma and a
	 * space. For example "20" with unit "U" gives "20U, ". This is the only piece that ends with a
	 * space after the comma.
	 */
	protected String getCargoRequirement() {
		return (this.cargoAmountEdit.getText() == null || this.cargoAmountEdit.getText().toString().equals("")) ? ""
				: this.cargoAmountEdit.getText().toString() + this.cargoAmountButton.getText().toString() + ", ";
	}

	public void setEndProvinceCode(String endProvinceCode) {
		this.endProvinceCode = endProvinceCode;
	}
	public void setStartCityCode(String startCityCode) {
		this.startCityCode = startCityCode;
	}

	public void setEndCityCode(String endCityCode) {
		this.endCityCode = endCityCode;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_cargo_activity);

		this.initViews();
		this.setListeners();
	}

	@Override
	protected void onDestroy() {
		// Each service is null-checked because it is created in initViews. Every request kind is
		// cancelled, whether or not it was started.
		if (this.dictionaryTasks != null) {
			this.dictionaryTasks.cancelLoadDictionary();
		}
		if (this.publishService != null) {
			this.publishService.cancelPublish();
			this.publishService.cancelProvinceQuery();
			this.publishService.cancelCityQuery();
			this.publishService.cancelDistrictQuery();
		}
		super.onDestroy();
	}

	private final int oneDay = 1, threeDays = 3, sevenDays = 7;
	TextView mobileView;
	Button phoneCheckbox;
	Button mobileCheckbox;
	TextView phoneView;
	LinearLayout publishLayout;
	/**
	 * Both size flags start false, so the over-length and over-width texts are empty until a flag
	 * is set.
	 */
	boolean isOverLength = false;
	boolean isOverWidth = false;
	/**
	 * includePhone and includeMobile both start true, so a new form passes the contact check in
	 * validateInputs.
	 */
	boolean includePhone = true;
	/**
	 * includeMobile only starts true; loadContactInfo changes includePhone alone.
	 */
	boolean includeMobile = true;
	/**
	 * Starts true, so getPriceText returns the agreed-price text for a new form.
	 */
	boolean isPriceAgreed = true;
	String endProvinceCode;
	String startProvinceCode;
	String startCityCode;
	String endCityCode;
	PublishService publishService;
	DictionaryTasks dictionaryTasks;
	Button startDistrictButton;
	Button startCityButton;
	Button startProvinceButton;
	Button endDistrictButton;
	Button endCityButton;
	Button endProvinceButton;
	Button cargoLengthCheckbox;
	Button cargoWidthCheckbox;
	Button cargoAmountButton;
	EditText carTypeEdit;
	private Button carLengthButton;
	Button priceOfflineRadio;
	Button priceOnlineRadio;
	Button priceOnlineButton;
	Button oneDayButton;
	Button threeDaysButton;
	Button sevenDaysButton;
	private Button carTypeButton;
	private EditText cargoAmountEdit;
	EditText carLengthEdit;
	EditText remarkEdit;
	private EditText priceOnlineEdit;
	Dialog loadingDialog;
	private Button backButton;
	Button cargoTypeButton;
	private TextView cargoLengthView;
	private TextView cargoWidthView;
	private TextView priceOfflineView;
	private TextView priceOnlineView;
	/**
	 * validDays starts at 1, matching the one-day button drawn pressed in loadContactInfo. The
	 * four region pickers each have their own type value: 1, 2, 3 and 5.
	 */
	int validDays = 1, startProvincePickerType = 1, endProvincePickerType = 2,
			startCityPickerType = 3, endCityPickerType = 5;
	private int fourthCode = 4;
	private final int initialState = 1;
	/**
	 * The handler is created when the object is built, before onCreate, and holds this activity.
	 */
	private Handler messageHandler = new PublishCargoHandler(this);
}
