/*
 * Closes NewCustomerAffirmActivity's result dialog on click. The field is read at click time, so
 * the dialog must already exist.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class NewCustomerAffirmDismissListener implements View.OnClickListener {

	final NewCustomerAffirmActivity activity;

	NewCustomerAffirmDismissListener(NewCustomerAffirmActivity newCustomerReissueCardConfirmActivity) {
		activity = newCustomerReissueCardConfirmActivity;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
	}
}
