/*
 * Closes the fragment's current message dialog when its confirm button is tapped, leaving the form
 * as it was.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class CardRegistrationDismissListener implements View.OnClickListener {
	final CardRegistrationFragment owner;

	CardRegistrationDismissListener(CardRegistrationFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.messageDialog.dismiss();
	}
}
