/*
 * Receives the time picked in a TimePickerDialog, stores hour and minute on the AlarmActivity, and
 * shows them in its timeText as zero-padded HH:MM.
 */
package com.sylador.creditcard.activity.repayment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * 
 * 用来捕捉时间的事件.
 */
class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final AlarmActivity activity;

	AlarmTimeSetListener(AlarmActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		activity.hour = hourOfDay;
		activity.minute = minute;
		// Each part below 10 gets a leading 0, so 9 and 5 give "09:05" and 14 and 7 give "14:07".
		if (hourOfDay<10&&minute<10) {
			activity.timeText.setText("0"+hourOfDay + ":" + "0"+minute);
		}
		else if (hourOfDay<10&&minute>=10) {
			activity.timeText.setText("0"+hourOfDay + ":" +  minute);
		}
		else if (hourOfDay>=10&&minute<10) {
			activity.timeText.setText(hourOfDay + ":" + "0"+minute);
		}
		else {
			activity.timeText.setText(hourOfDay + ":" +  minute);
		}
		
	}
}
