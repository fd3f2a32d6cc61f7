/*
 * Schedules the reminder through the activity when the alarm button is clicked, and ignores the
 * click while the alarm switch is off.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class AlarmClickHandler extends SingleClickListener {
    final AlarmActivity activity;

    AlarmClickHandler(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        if (activity.alarmSwitch.isChecked()) {
            activity.scheduleAlarm();
        }
    }
}
