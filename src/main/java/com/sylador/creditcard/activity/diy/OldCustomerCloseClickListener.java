/*
 * Closes OldCustomerActivity's result dialog on click, so that field must be set before the click
 * arrives.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class OldCustomerCloseClickListener implements View.OnClickListener {
	final OldCustomerActivity activity;

	OldCustomerCloseClickListener(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
	}
}
