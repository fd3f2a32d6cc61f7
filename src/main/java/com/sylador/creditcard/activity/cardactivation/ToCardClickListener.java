/*
 * Routes taps on ToCardActivity's date label and submit button by view id: the label opens a
 * year-and-month picker, the button calls submit, and any other id is ignored.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class ToCardClickListener extends SingleClickListener {

	final ToCardActivity activity;

	ToCardClickListener(ToCardActivity context) {
		activity = context;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.dateView:
			// 日期弹出框
			DatePickerDialog dialog = new DatePickerDialog(activity,
					activity.dateSetListener, activity.year,
					activity.monthIndex, 1);
			// Day 1 is passed only to fill the argument, since the day column is hidden.
			dialog.show();
			// Searches the dialog's window for its picker and hides the day column; if none is
			// found, the full date picker stays visible.
			activity.datePicker = activity.findDatePicker((ViewGroup) dialog
					.getWindow().getDecorView());
			if (activity.datePicker != null) {
				activity.hideDayPicker(activity.datePicker);
			}
			break;
		case R.id.submitButton:
			activity.submit();
			break;
		default:
			break;
		}
	}
}
