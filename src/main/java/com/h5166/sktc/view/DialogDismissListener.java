/*
 * Dismisses the dialog it was built with when clicked; CargoQueryCallback uses it for the OK
 * button of its no-results alert.
 */
package com.h5166.sktc.view;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener
    {
    	final CargoQueryCallback owner;
    	private final Dialog dialog;
    	DialogDismissListener(CargoQueryCallback owner, Dialog dialog)
    	{
    		this.owner = owner;
    		this.dialog = dialog;
    	}
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			
		}
    }
