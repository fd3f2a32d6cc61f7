/*
 * Records the chosen reminder day: the spinner position indexes activity.dayList, so the adapter
 * must list rows in that order, and each row's day value must be an Integer for the cast.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class AlarmDaySelectedListener implements AdapterView.OnItemSelectedListener {
    final AlarmActivity activity;

    AlarmDaySelectedListener(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Map temp = activity.dayList.get(arg2);
        activity.day = (Integer) temp.get("day");
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
