/*
 * Forwards a tap on the validate screen's submit control to the activity's submit method, through
 * SingleClickListener.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class ValidateSubmitClickListener extends SingleClickListener {

	final CardValidateActivity activity;

	ValidateSubmitClickListener(CardValidateActivity context) {
		activity = context;
	}

	@Override
	public void onSingleClick(View v) {
		activity.submit();
	}
}
