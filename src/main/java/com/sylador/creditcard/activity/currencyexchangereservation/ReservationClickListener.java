/*
 * Forwards each click that SingleClickListener passes to onSingleClick on to the form's onSubmit,
 * which validates the input and opens the confirm screen.
 */
package com.sylador.creditcard.activity.currencyexchangereservation;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

/**
 * Click listener that submits the reservation
 */
class ReservationClickListener extends SingleClickListener {

	final CurrencyExchangeReservationActivity activity;

	ReservationClickListener(CurrencyExchangeReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		activity.onSubmit();
	}
}
