/*
 * Forwards a tap on the confirm screen's submit control to the activity's submit method, with
 * SingleClickListener deciding which taps reach onSingleClick.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class ConfirmSubmitClickListener extends SingleClickListener {

	final CardActivationConfirmActivity activity;

	ConfirmSubmitClickListener(CardActivationConfirmActivity context) {
		activity = context;
	}

	@Override
	public void onSingleClick(View v) {
		activity.submit();
	}
}
