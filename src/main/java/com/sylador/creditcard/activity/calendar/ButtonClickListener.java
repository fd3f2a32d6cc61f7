/*
 * Routes single clicks on the calendar screen to CalActivity. A click on the event container
 * re-runs the activity's initViews.
 */
package com.sylador.creditcard.activity.calendar;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class ButtonClickListener extends SingleClickListener {
 	final CalActivity activity;
	
	 ButtonClickListener(CalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick (View v){
    	// Any other view id falls through the switch and is ignored.
    	switch (v.getId())
    	{
    		case R.id.event_container:
    			activity.initViews();
    			break;
    	}
    }
 }
