/*
 * Copies the text holder.phone shows at click time through ActionUtil.copyText; setHolder must run
 * before any click, since holder starts null. Serves the landline text and, when there is no
 * mobile number, the phone icon.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.ActionUtil;

class PhoneCopyListener implements View.OnClickListener
{   
    	CargoViewHolder holder;
        final QueryCargoActivity activity;
        PhoneCopyListener(QueryCargoActivity activity)
        {
        	this.activity = activity;
        }
        
        public void setHolder(CargoViewHolder holder)
        {
        	this.holder = holder;
        }

		@Override
		public void onClick(View v) {
			ActionUtil.copyText(holder.phone.getText().toString(), activity);
		}
    }
