/*
 * Handles clicks on the success screen: only the home button acts, calling the activity's
 * onBackPressed so it shares the back key's return to home.
 */
package com.sylador.creditcard.activity.currencyexchangereservation;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class SuccessClickListener extends SingleClickListener {

	final CurrencyExchangeReservationSuccessActivity activity;

	SuccessClickListener(
			CurrencyExchangeReservationSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.exchange_success_home_button:
			activity.onBackPressed();
			break;
		default:
			break;
		}
	}
}
