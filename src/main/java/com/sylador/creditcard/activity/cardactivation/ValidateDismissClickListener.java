/*
 * Closes CardValidateActivity's current message dialog when its button is tapped; messageDialog
 * must already exist.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.view.View;

class ValidateDismissClickListener implements View.OnClickListener {
	final CardValidateActivity activity;

	ValidateDismissClickListener(CardValidateActivity context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}
}
