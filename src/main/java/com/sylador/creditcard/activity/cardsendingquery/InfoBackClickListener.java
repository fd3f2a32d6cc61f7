/*
 * Sends the info screen's back button through onBackPressed, which on that screen also returns the
 * user to the home activity.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class InfoBackClickListener extends SingleClickListener {
	final CardSendingQueryInfoActivity activity;

	InfoBackClickListener(CardSendingQueryInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View view) {
		activity.onBackPressed();
	}
}
