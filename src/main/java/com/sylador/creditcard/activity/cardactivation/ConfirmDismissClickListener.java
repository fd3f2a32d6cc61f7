/*
 * Closes the confirm screen's current message dialog when its button is tapped, using the
 * activity's shared messageDialog field.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.view.View;

class ConfirmDismissClickListener implements View.OnClickListener {

	final CardActivationConfirmActivity activity;

	ConfirmDismissClickListener(CardActivationConfirmActivity context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}
}
