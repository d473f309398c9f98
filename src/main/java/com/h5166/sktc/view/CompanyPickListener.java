package com.h5166.sktc.view;

import android.content.DialogInterface;

import com.h5166.framework.model.MapEntity;

/**
 * Applies a choice from the company picker. which indexes owner.companies, the same list whose
 * slot-2 names filled the dialog, so index and row match.
 */
class CompanyPickListener implements DialogInterface.OnClickListener {
	final ConfirmCarCompanyListCallback owner;
	CompanyPickListener(ConfirmCarCompanyListCallback owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MapEntity company = (MapEntity) owner.companies.get(which);
		owner.activity.carCompanyButton.setText(company.getString(2));
		owner.activity.selectedCorpId = company.getString(1);
	}
}
