/*
 * Closes the messageDialog of the given CurrencyExchangeReservationInfoActivity when the view it
 * listens to is clicked.
 */
package com.sylador.creditcard.activity.currencyexchangereservation;

import android.view.View;

class InfoDismissClickListener implements View.OnClickListener {

	final CurrencyExchangeReservationInfoActivity activity;

	InfoDismissClickListener(CurrencyExchangeReservationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The field is read at click time, so it must already hold a dialog.
		activity.messageDialog.dismiss();
	}
}
