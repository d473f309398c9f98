/*
 * Sends an SMS through ActionUtil when the settings item is clicked, using the settings_sms_text
 * string resource as the message body.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.R;
import com.h5166.sktc.support.ActionUtil;

class SettingsSmsClickListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsSmsClickListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String body = activity.getResources().getString(R.string.settings_sms_text);
		ActionUtil.sendSms(body, activity);
	}

}
