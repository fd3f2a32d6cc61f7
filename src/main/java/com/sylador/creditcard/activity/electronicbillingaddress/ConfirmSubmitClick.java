/*
 * Handles the confirm screen's submit button by calling submitEmail, which shows the loading
 * dialog and sends the change request.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class ConfirmSubmitClick extends SingleClickListener {

	final ConfirmBillPostEmailActivity activity;

	ConfirmSubmitClick(ConfirmBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onSingleClick(View v) {
		activity.submitEmail();
	}
}
