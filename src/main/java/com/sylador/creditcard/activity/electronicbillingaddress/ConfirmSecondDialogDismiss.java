/*
 * Click listener that dismisses the dialog held in the confirm screen's secondDialog field when it
 * is clicked.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.view.View;

class ConfirmSecondDialogDismiss implements View.OnClickListener {

	final ConfirmBillPostEmailActivity activity;

	ConfirmSecondDialogDismiss(ConfirmBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onClick(View v) {
		activity.secondDialog.dismiss();
	}
}
