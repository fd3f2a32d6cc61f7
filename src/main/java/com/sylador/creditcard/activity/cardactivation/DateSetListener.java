/*
 * Copies the date chosen in ToCardActivity's picker into the activity's year and zero-based
 * monthIndex fields, then rebuilds monthText and the year-month label; the chosen day is
 * discarded.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

	final ToCardActivity activity;

	DateSetListener(ToCardActivity context) {
		activity = context;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		activity.year = year;
		activity.monthIndex = monthOfYear;
		// monthOfYear is zero-based, so adding 1 gives the calendar month: index 2 yields
		// monthText "03" and label "<year>-03", while index 10 yields "11" with no padding.
		if (activity.monthIndex + 1 < 10) {
			activity.monthText = "0" + (activity.monthIndex + 1);
			activity.dateView.setText(activity.year + "-0"
					+ (activity.monthIndex + 1));
		} else if (activity.monthIndex + 1 >= 10) {
			activity.monthText = "" + (activity.monthIndex + 1);
			activity.dateView.setText(activity.year + "-"
					+ (activity.monthIndex + 1));
		}
	}
};
