/*
 * Click listener that dismisses the confirm screen's firstDialog, the dialog that showDialog
 * builds for server messages.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.view.View;

class ConfirmFirstDialogDismiss implements View.OnClickListener {

	final ConfirmBillPostEmailActivity activity;

	ConfirmFirstDialogDismiss(ConfirmBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onClick(View v) {
		activity.firstDialog.dismiss();
	}
}
