/*
 * A single instance can be registered both as a text watcher and as a spinner listener.
 * afterTextChanged and onItemSelected both end in showTotal, and the other callbacks do nothing.
 */
package com.sylador.creditcard.activity.currencyexchangereservation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

/**
 * Updates the form's rate and total when the amount or the currency changes.
 */
class TotalWatcher implements TextWatcher, AdapterView.OnItemSelectedListener {

	final CurrencyExchangeReservationActivity activity;

	TotalWatcher(CurrencyExchangeReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every edit, including one that empties the field.
		activity.showTotal();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.showTotal();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
