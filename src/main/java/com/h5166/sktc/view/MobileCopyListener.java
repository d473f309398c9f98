/*
 * Copies the text holder.mobile shows at click time through ActionUtil.copyText; setHolder must
 * run before any click, since holder starts null.
 */
package com.h5166.sktc.view;

import android.view.View;

import com.h5166.sktc.support.ActionUtil;

class MobileCopyListener implements View.OnClickListener
{   
    	CargoViewHolder holder;
        final QueryCargoActivity activity;
        MobileCopyListener(QueryCargoActivity activity)
        {
        	this.activity = activity;
        }
        
        public void setHolder(CargoViewHolder holder)
        {
        	this.holder = holder;
        }

		@Override
		public void onClick(View v) {
			ActionUtil.copyText(holder.mobile.getText().toString(), activity);
		}
    }
