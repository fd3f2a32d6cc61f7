/*
 * Receives the date chosen in the picker and stores the year, month and day on
 * IntegralQueryActivity. It then has the activity redraw its date from those stored fields.
 */
package com.sylador.creditcard.activity.financial;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class IntegralDateSetListener implements DatePickerDialog.OnDateSetListener {

	final IntegralQueryActivity activity;

	IntegralDateSetListener(IntegralQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
						  int dayOfMonth) {

		activity.pickerYear = year;
		// Android's DatePicker gives monthOfYear zero-based, with 0 for January, and the value is
		// stored without adjustment.
		activity.pickerMonth = monthOfYear;
		activity.pickerDay = dayOfMonth;

		activity.updateDate(activity.pickerYear, activity.pickerMonth,
				activity.pickerDay);

	}

}
