/*
 * One holder serves both TransactionAdapter layouts. Only the fields of the inflated layout get
 * views; the others stay null.
 */
package com.sylador.creditcard.adapter;

import android.widget.TextView;

class TransactionHolder {
	final TransactionAdapter adapter;
	TextView updatePointsText;
	TextView dateText;
	TextView originDateText;
	TextView originSumText;
	TextView originCardText;
	TextView descText;
	TextView titleText;
	TextView valueText;
	TextView detailText;

	TransactionHolder(TransactionAdapter adapter) {
		this.adapter = adapter;
	}
}
