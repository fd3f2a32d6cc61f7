/*
 * Opens a DatePickerDialog preset to the activity's expiryYear, expiryMonth and expiryDay fields,
 * and reports the chosen date to the activity's dateSetListener.
 */
package com.sylador.creditcard.activity.diy;

import android.app.DatePickerDialog;
import android.view.View;

class OldCustomerDatePickerClickListener implements View.OnClickListener {

	final OldCustomerActivity activity;

	OldCustomerDatePickerClickListener(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onClick(View v) {
		new DatePickerDialog(activity, activity.dateSetListener, activity.expiryYear, activity.expiryMonth, activity.expiryDay).show();
	}
}
