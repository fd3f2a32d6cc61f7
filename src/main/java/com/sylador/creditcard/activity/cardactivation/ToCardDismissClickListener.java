/*
 * Closes ToCardActivity's current message dialog when its button is tapped; messageDialog must
 * already exist.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.view.View;

class ToCardDismissClickListener implements View.OnClickListener {
	final ToCardActivity activity;

	ToCardDismissClickListener(ToCardActivity context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}
}
