/*
 * Back button listener for the result screen; it calls the activity's onBackPressed, which closes
 * the screen and then opens the home screen.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class ModifyBackClick extends SingleClickListener {

	final ModifyBillPostEmailActivity activity;

	ModifyBackClick(ModifyBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onSingleClick(View v) {
		activity.onBackPressed();
	}
}
