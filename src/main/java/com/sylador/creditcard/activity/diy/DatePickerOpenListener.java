/*
 * Opens a DatePickerDialog preset to the activity's stored year, zero-based month and day; the
 * chosen date goes to the activity's dateSetListener.
 */
package com.sylador.creditcard.activity.diy;

import android.app.DatePickerDialog;
import android.view.View;

class DatePickerOpenListener implements View.OnClickListener {
    final NewCustomer1Activity activity;

    DatePickerOpenListener(NewCustomer1Activity newCustomer1Activity) {
        this.activity = newCustomer1Activity;
    }

    public void onClick(View v) {
        new DatePickerDialog(this.activity, this.activity.dateSetListener, this.activity.expiryYear, this.activity.month, this.activity.day).show();
    }
}
