/*
 * Dismiss listener for the query screen's resultDialog, which showDialog builds after a failed
 * submission.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.view.View;

class QueryFirstDialogDismiss implements View.OnClickListener {

	final QueryBillPostEmailActivity activity;

	QueryFirstDialogDismiss(QueryBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
	}
}
