/*
 * Edits a car record: initViews creates the services and finds the fields, then fillFields copies
 * the car's values from the launching intent into the edit boxes. The back, type, length, weight
 * and submit buttons go to listener classes given this activity, which share the package-visible
 * edit fields, carId and the services. onDestroy cancels pending car and dictionary requests.
 */
package com.h5166.sktc.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.h5166.R;
import com.h5166.sktc.service.CarEditService;
import com.h5166.sktc.service.DictionaryTasks;
import com.h5166.sktc.support.DialogHelper;
import com.h5166.sktc.support.StringUtils;

public class ModifyCarActivity extends Activity {

	private Button backButton;
	private Button typeButton;
	private Button lengthButton;
	Button weightButton;
	private Button submitButton;
	private DialogHelper dialogHelper;
	private EditText plateEdit;
	EditText typeEdit;
	EditText lengthEdit;
	EditText weightEdit;
	EditText mobileEdit;
	private final int resultCode = 1;
	CarEditService carService;
	DictionaryTasks dictionaryTasks;
	String carId;

	private Handler handler = new ModifyCarHandler(this);

	private void initViews() {
		dialogHelper = new DialogHelper(this);
		carService = new CarEditService();
		dictionaryTasks = new DictionaryTasks();
		backButton = (Button) findViewById(R.id.btn_back);
		typeButton = (Button) findViewById(R.id.car_type_btn);
		lengthButton = (Button) findViewById(R.id.car_length_btn);
		weightButton = (Button) findViewById(R.id.car_weight_btn);
		submitButton = (Button) findViewById(R.id.submit_button);
		plateEdit = (EditText) findViewById(R.id.car_brand_edit);
		typeEdit = (EditText) findViewById(R.id.car_type_edit);
		lengthEdit = (EditText) findViewById(R.id.car_length_edit);
		weightEdit = (EditText) findViewById(R.id.car_weight_edit);
		mobileEdit = (EditText) findViewById(R.id.car_mobile_edit);
		// Must run after the edit fields are found, since it writes into them.
		fillFields();
	}

	@Override
	protected void onDestroy() {
		if (carService != null) {
			carService.cancelLoadCars();
		}
		if (dictionaryTasks != null) {
			dictionaryTasks.cancelLoadDictionary();
		}
		super.onDestroy();
	}

	private void fillFields() {
		Intent intent = getIntent();
		// carId comes only from the intent extra "id" and is kept in a package-visible field; it
		// is null if the extra is missing.
		carId = intent.getStringExtra("id");
		plateEdit.setText(intent.getStringExtra("plate"));
		typeEdit.setText(intent.getStringExtra("type"));
		String length = intent.getStringExtra("length");
		// Length and weight pass through StringUtils.removeSpecialChars before display, while
		// plate, type and phone are shown as received.
		lengthEdit.setText(StringUtils.removeSpecialChars(length));
		String weight = intent.getStringExtra("weight");
		weightEdit.setText(StringUtils.removeSpecialChars(weight));
		mobileEdit.setText(intent.getStringExtra("phone"));
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ModifyBackClickListener(this));
		typeButton.setOnClickListener(new ModifyTypeClickListener(this));
		lengthButton.setOnClickListener(new ModifyLengthClickListener(this));
		weightButton.setOnClickListener(new ModifyWeightClickListener(this));
		submitButton.setOnClickListener(new ModifyCarSubmitListener(this));
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_car_activity);
		initViews();
		bindListeners();
	}
}
