/*
 * A click only calls showRegionPopup on OldCustomerActivity; no form data is sent from here.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class OldCustomerSubmitClickListener implements View.OnClickListener {

	final OldCustomerActivity activity;

	OldCustomerSubmitClickListener(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showRegionPopup();
	}
}
