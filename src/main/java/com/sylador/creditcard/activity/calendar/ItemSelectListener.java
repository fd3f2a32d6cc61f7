/*
 * Handles a tap on a calendar grid cell. It stores the position as the selection, highlights the
 * cell in calendarAdapter and passes a year-month-name string to onReminderRequested.
 */
package com.sylador.creditcard.activity.calendar;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectListener implements AdapterView.OnItemClickListener {
	final CalActivity activity;

	ItemSelectListener(CalActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		
		activity. selectedPosition = position;

	activity. calendarAdapter.selectPosition(position);
		activity.calendarAdapter.notifyDataSetChanged();

		// The last part comes from weekdayNames at the same position, so that array must be at
		// least as long as the grid.
		String kkk = activity.calendarAdapter.getYearAt(activity.selectedPosition) + "-" + activity.calendarAdapter.getMonthAt(activity.selectedPosition) + "-"
				+ activity.weekdayNames[position];
		activity.onReminderRequested(kkk);
	
		
		
	}

}
