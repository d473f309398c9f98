/*
 * Publishes the car offer once the form validates. It shows a loading dialog, then packs the
 * route, contact, validity and car text into an 11-slot string array and sends it with
 * PublishCarsResultCallback. In confirmed mode the description and id list come from the
 * selectedCars map; otherwise they are built from the form fields. A same-city route overrides the
 * validity slot.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.h5166.R;

class SubmitPublishListener implements View.OnClickListener {
	
	final PublishCarsActivity activity;
	
	SubmitPublishListener(PublishCarsActivity activity) {
		this.activity = activity;
	}
	 
	@Override
	 public void onClick(View view) {
		// Nothing is shown or sent when validation fails.
		if(activity.validateForm()) {
			
			// The publish area is made non-clickable before the dialog and request.
			activity.publishLayout.setClickable(false);
			
			activity.loadingDialog = new Dialog(activity);
        	activity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        	activity.loadingDialog.setContentView(R.layout.loading_add_data);
        	activity.loadingDialog.show();
			
			// Slots: 0 start, 1 end, 2 contact, 3 days, 4 description, 5 route type, 6 plate, 7
			// type, 8 length, 9 weight, 10 confirmed car ids.
			String[] params = new String[11];
			String phone;
			String carInfo;
			String carAmount;
			String plate;
			String remark;
			
			// 位置
			params[0] = activity.startProvinceBtn.getText().toString() + activity.startCityBtn.getText().toString();
			// The district is appended only when its button no longer shows the 选择区 label.
			if(!activity.startDistrictBtn.getText().toString().equals("选择区")) {
				params[0] += activity.startDistrictBtn.getText().toString();
			}
			params[1] = activity.endProvinceBtn.getText().toString() + activity.endCityBtn.getText().toString();
			if(!activity.endDistrictBtn.getText().toString().equals("选择区")) {
				params[1] += activity.endDistrictBtn.getText().toString();
			}
			
			// 手机
			if(activity.includePhone) {
				if(activity.includeMobile) {
					// The contact is always three comma-separated parts: mobile "M" and phone "P"
					// give "M,P,", phone only ",P,", mobile only "M,,", neither ",,".
					phone = activity.mobileTxt.getText().toString() + "," + activity.phoneTxt.getText().toString() + ",";
				} else {
					phone = "," + activity.phoneTxt.getText().toString() + ",";
				}
			} else {
				if(activity.includeMobile) {
					phone = activity.mobileTxt.getText().toString() + ",," ;
				} else {
					phone = ",,";
				}
			}
			params[2] = phone;
			
			// 车辆状态
			params[3] = "" + activity.validDays;
			
			remark = "";
			
			if(activity.confirmedMode) {
				// 有认证车
				carInfo = "有认证车辆" + activity.selectedCars.size() + "辆：";
				StringBuilder carIdStr = new StringBuilder(); 
				// Each entry adds "plate: detail; ", and iteration follows the map's own order.
				for(CarKey car : activity.selectedCars.keySet()) {
					carInfo += car.plate + ": " + activity.selectedCars.get(car) + "; ";
					carIdStr.append(car.carId + ","); 
				}
				params[4] = carInfo;
				// The last comma is cut off, so ids "a" and "b" become "a,b".
				params[10] = carIdStr.toString().substring(0, carIdStr.toString().length() - 1);
			} else {
				
				// 有货车辆
				
				// 车辆数量
				if(!activity.carAmountEdit.getText().toString().equals("")) {
					// An empty amount counts as one car.
					carAmount = activity.carAmountEdit.getText().toString() + "辆";
				} else {
					carAmount = "1辆";
				}
				
				// 车牌
				if(!activity.carPlateEdit.getText().toString().equals("")) {
					plate = ",车牌号为:" + activity.carPlateEdit.getText().toString().toUpperCase();
				} else {
					plate = "";
				}
				
				// 附加备注
				if(!activity.remarkEdit.getText().toString().equals("")) {
					remark = ", 备注详情：" + activity.remarkEdit.getText().toString();
				}
				
				// The length field gets 米 appended and the weight field is followed by the unit
				// shown on carWeightBtn.
				carInfo = "有" + activity.carLengthEdit.getText().toString() + "米" + activity.carTypeEdit.getText().toString() + "," +
							"载重" + activity.carWeightEdit.getText().toString() + activity.carWeightBtn.getText().toString() + ",共" +
							carAmount + plate + remark;
				
				params[4] = carInfo;
			}
			
			// validity
			if(activity.isSameCityRoute()) {
				// params[5] is set only here; on other routes it keeps the array default null.
				params[5] = "2";
				params[3] = "99999";
			} 
			
			// Slots 6 to 9 are read from the form even in confirmed mode.
			params[6] = activity.carPlateEdit.getText().toString().toUpperCase();
			params[7] = activity.carTypeEdit.getText().toString();
			params[8] = activity.carLengthEdit.getText().toString() + "米";
			params[9] = activity.carWeightEdit.getText().toString() + activity.carWeightBtn.getText().toString();

			activity.carsRequest.publishCars(new PublishCarsResultCallback(activity), params);
		}
	 }
}
