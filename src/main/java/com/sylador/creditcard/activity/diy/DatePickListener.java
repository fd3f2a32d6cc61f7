/*
 * Receives the date chosen in the expiry date picker and stores it on the activity twice: as a
 * digits-only string in expiryDate and as a slash-separated string in expiryDateText. The four
 * branches cover each combination of one-digit or two-digit month and day, so that both parts
 * always come out two digits wide.
 */
package com.sylador.creditcard.activity.diy;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickListener implements DatePickerDialog.OnDateSetListener {
    final NewCustomer1Activity activity;

    DatePickListener(NewCustomer1Activity newCustomer1Activity) {
        this.activity = newCustomer1Activity;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Keeping the raw zero-based month lets DatePickerOpenListener reopen the picker on the
        // same date.
        this.activity.expiryYear = year;
        this.activity.month = monthOfYear;
        this.activity.day = dayOfMonth;
        // Month and day are zero-padded to two digits
        if (this.activity.month + 1 < 10 && dayOfMonth >= 10) {
            // One-digit month, two-digit day: monthOfYear 2 and dayOfMonth 15 give the year
            // followed by 0315, and the text year/03/15.
            this.activity.expiryDate = new StringBuilder(String.valueOf(this.activity.expiryYear)).append("0").append(this.activity.month + 1).append(dayOfMonth).toString();
            this.activity.expiryDateText.setText(new StringBuilder(String.valueOf(this.activity.expiryYear)).append("/0").append(this.activity.month + 1).append("/").append(dayOfMonth).toString());
        } else if (this.activity.month + 1 < 10 && dayOfMonth < 10) {
            // Both parts get padded: monthOfYear 2 and dayOfMonth 5 give the year followed by
            // 0305, and the text year/03/05.
            this.activity.expiryDate = new StringBuilder(String.valueOf(this.activity.expiryYear)).append("0").append(this.activity.month + 1).append("0").append(dayOfMonth).toString();
            this.activity.expiryDateText.setText(new StringBuilder(String.valueOf(this.activity.expiryYear)).append("/0").append(this.activity.month + 1).append("/0").append(dayOfMonth).toString());
        } else if (this.activity.month + 1 < 10 || dayOfMonth >= 10) {
            this.activity.expiryDate = new StringBuilder(String.valueOf(this.activity.expiryYear)).append(this.activity.month + 1).append(dayOfMonth).toString();
            this.activity.expiryDateText.setText(new StringBuilder(String.valueOf(this.activity.expiryYear)).append("/").append(this.activity.month + 1).append("/").append(dayOfMonth).toString());
        } else {
            // Two-digit month, one-digit day: monthOfYear 11 and dayOfMonth 5 give the year
            // followed by 1205, and the text year/12/05.
            this.activity.expiryDate = new StringBuilder(String.valueOf(this.activity.expiryYear)).append(this.activity.month + 1).append("0").append(dayOfMonth).toString();
            this.activity.expiryDateText.setText(new StringBuilder(String.valueOf(this.activity.expiryYear)).append("/").append(this.activity.month + 1).append("/0").append(dayOfMonth).toString());
        }
    }
}
