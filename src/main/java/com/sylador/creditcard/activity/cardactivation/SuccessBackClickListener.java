/*
 * Sends a tap on the success screen's back control to the activity's onBackPressed, so it acts
 * like the system back key.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class SuccessBackClickListener extends SingleClickListener {

	final CardActivationSuccessActivity activity;

	SuccessBackClickListener(CardActivationSuccessActivity context) {
		activity = context;
	}

	@Override
	public void onSingleClick(View v) {
		activity.onBackPressed();
	}
}
