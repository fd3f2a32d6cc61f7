/*
 * Dismiss listener for the result screen's firstDialog, which showDialog builds after a failed
 * post way query.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.view.View;

class ModifyFirstDialogDismiss implements View.OnClickListener {

	final ModifyBillPostEmailActivity activity;

	ModifyFirstDialogDismiss(ModifyBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onClick(View v) {
		activity.firstDialog.dismiss();
	}
}
