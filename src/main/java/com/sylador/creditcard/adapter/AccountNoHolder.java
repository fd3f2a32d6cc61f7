/*
 * Holds the account-number TextView of one row so findViewById runs only once per row.
 */
package com.sylador.creditcard.adapter;

import android.widget.TextView;

class AccountNoHolder {
	final AccountNoAdapter adapter;
	TextView accountNoText;
	
	AccountNoHolder(AccountNoAdapter adapter) {
		this.adapter = adapter;
	}
}
