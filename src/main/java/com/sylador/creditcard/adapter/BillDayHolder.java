/*
 * Caches a bill-day row's two TextViews so findViewById runs only on inflation.
 */
package com.sylador.creditcard.adapter;

import android.widget.TextView;

class BillDayHolder {
	final BillDayAdapter adapter;
	TextView billDayText;
	TextView hintText;

	BillDayHolder(BillDayAdapter adapter) {
		this.adapter = adapter;
	}
}
