/*
 * Validates the cargo form, shows a loading dialog, builds six string parameters from the screen's
 * fields, and sends them through publishService.publishCargo with a PublishCargoResultCallback. In
 * order, the parameters are start place, end place, contact numbers, validity days and a
 * description text. The sixth is set only for same-city cargo and otherwise stays null.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.h5166.R;

class SubmitCargoClickListener implements View.OnClickListener {
	final PublishCargoActivity activity;

	SubmitCargoClickListener(PublishCargoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// When validateInputs returns false, nothing happens: no dialog and no request.
		if (this.activity.validateInputs()) {
			// Blocks a second submit while the request runs. PublishCargoResultCallback.onFailure makes
			// it clickable again.
			this.activity.publishLayout.setClickable(false);
			this.activity.loadingDialog = new Dialog(activity);
			this.activity.loadingDialog.setContentView(R.layout.loading_add_data);
			// A transparent window, so only the layout's own drawing shows.
			this.activity.loadingDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			this.activity.loadingDialog.show();
			String[] params = new String[6];
			params[0] = this.activity.startProvinceButton.getText().toString()
					+ this.activity.startCityButton.getText().toString();
			// The district is appended only when its button no longer shows the placeholder label,
			// so an unchosen district adds nothing.
			if (!this.activity.startDistrictButton.getText().toString()
					.equals("选择区")) {
				params[0] = params[0]
						+ this.activity.startDistrictButton.getText().toString();
			}

			params[1] = this.activity.endProvinceButton.getText().toString()
					+ this.activity.endCityButton.getText().toString();
			if (!this.activity.endDistrictButton.getText().toString()
					.equals("选择区")) {
				params[1] = params[1]
						+ this.activity.endDistrictButton.getText().toString();
			}

			// params[2] always has three comma-separated slots: mobile, phone, then an empty one.
			// For example, mobile only gives "mobile,,", phone only gives ",phone,", and neither
			// gives ",,".
			if (this.activity.includePhone) {
				if (this.activity.includeMobile) {
					params[2] = this.activity.mobileView.getText().toString()
							+ "," + this.activity.phoneView.getText().toString()
							+ ",";
				} else {
					params[2] = "," + this.activity.phoneView.getText().toString()
							+ ",";
				}
			} else {
				if (this.activity.includeMobile) {
					params[2] = this.activity.mobileView.getText().toString()
							+ ",,";
				} else {
					params[2] = ",,";
				}
			}

			params[3] = "" + this.activity.validDays;

			String remarkText = "";
			if (!this.activity.remarkEdit.getText().toString()
					.equals("")) {
				remarkText = ", 备注详情："
						+ this.activity.remarkEdit.getText()
								.toString();
			}

			// Joins the cargo type with the activity's length, width, requirement and price texts;
			// the remark is added, with its own prefix, only when it is not empty.
			params[4] = "有"
					+ this.activity.cargoTypeButton.getText().toString() + ","
					+ this.activity.getOverLengthText()
					+ this.activity.getOverWidthText()
					+ this.activity.getCargoRequirement()
					+ this.activity.getCarRequirement()
					+ this.activity.getPriceText() + remarkText;

			// Same-city cargo is sent with its own type and validity values
			if (this.activity.isSameCity()) {
				params[5] = "2";
				// This replaces the validDays value already written to params[3].
				params[3] = "99999";
			}

			this.activity.publishService.publishCargo(
					new PublishCargoResultCallback(activity), params);

		}
	}
}
