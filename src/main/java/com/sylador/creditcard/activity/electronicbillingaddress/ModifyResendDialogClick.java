/*
 * Handles both buttons of the result screen's follow-up dialog: every click closes the dialog, and
 * only the view with id message_negative goes on to submitEmail.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.view.View;

import com.sylador.creditcard.R;

class ModifyResendDialogClick implements View.OnClickListener {

	final ModifyBillPostEmailActivity activity;

	ModifyResendDialogClick(ModifyBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onClick(View arg0) {
		activity.secondDialog.dismiss();
		int rid = arg0.getId();
		switch (rid) {
		case R.id.message_negative:
			activity.submitEmail();
			break;
		default:
			break;
		}
	}
}
