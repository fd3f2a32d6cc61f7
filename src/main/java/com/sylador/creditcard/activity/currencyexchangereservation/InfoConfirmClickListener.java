package com.sylador.creditcard.activity.currencyexchangereservation;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

/**
 * Sends a tap on the confirm screen's button to its confirm(), through SingleClickListener.
 */
class InfoConfirmClickListener extends SingleClickListener {

	final CurrencyExchangeReservationInfoActivity activity;

	InfoConfirmClickListener(CurrencyExchangeReservationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		activity.confirm();
	}
}
