/*
 * Stores a picked expiry date on OldCustomerActivity and renders it two ways. expiryCode is a
 * digit string of year, month and day, and expiryDateText shows year/month/day. In both, the month
 * and day are padded to two digits.
 */
package com.sylador.creditcard.activity.diy;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class OldCustomerDateSetListener implements DatePickerDialog.OnDateSetListener {

	final OldCustomerActivity activity;

	OldCustomerDateSetListener(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onDateSet(DatePicker v, int year, int month, int day) {
		activity.expiryYear = year;
		activity.expiryMonth = month;
		activity.expiryDay = day;

		// DatePicker months start at 0, hence the +1. The four branches cover which parts need a
		// leading zero. For month 2 and day 5, the second branch gives the year followed by 0305
		// as the code and year/03/05 as the text.
		if ((activity.expiryMonth + 1) < 10 && day >= 10) {
			activity.expiryCode = activity.expiryYear + "0" + (activity.expiryMonth + 1) + day;
			activity.expiryDateText.setText(activity.expiryYear + "/0" + (activity.expiryMonth + 1) + "/" + day);
		} else if ((activity.expiryMonth + 1) < 10 && day < 10) {
			activity.expiryCode = activity.expiryYear + "0" + (activity.expiryMonth + 1) + "0" + day;
			activity.expiryDateText.setText(activity.expiryYear + "/0" + (activity.expiryMonth + 1) + "/0" + day);
		} else if ((activity.expiryMonth + 1) >= 10 && day < 10) {
			activity.expiryCode = "" + activity.expiryYear + (activity.expiryMonth + 1) + "0" + day;
			activity.expiryDateText.setText(activity.expiryYear + "/" + (activity.expiryMonth + 1) + "/0" + day);
		} else {
			activity.expiryCode = "" + activity.expiryYear + (activity.expiryMonth + 1) + day;
			activity.expiryDateText.setText(activity.expiryYear + "/" + (activity.expiryMonth + 1) + "/" + day);
		}
	}
}
