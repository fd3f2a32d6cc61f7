/*
 * Item click listener for CalendarActivity that only shows a tip with the tapped position, for
 * example position3 for the fourth row.
 */
package com.sylador.creditcard.activity.calendar;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.MessageUtil;

class CalendarItemClickLogger implements AdapterView.OnItemClickListener {
	final CalendarActivity activity;

	CalendarItemClickLogger(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 MessageUtil.showTip(activity, "position"+position); 

	}

}
