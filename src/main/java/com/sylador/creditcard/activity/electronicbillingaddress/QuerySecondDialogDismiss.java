/*
 * Dismiss listener for the dialog held in the query screen's errorDialog field.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.view.View;

class QuerySecondDialogDismiss implements View.OnClickListener {

	final QueryBillPostEmailActivity activity;

	QuerySecondDialogDismiss(QueryBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onClick(View v) {
		activity.errorDialog.dismiss();
	}
}
