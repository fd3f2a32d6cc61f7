/*
 * Closes OldAffirmActivity's message dialog when the bound view is clicked, so the dialog field
 * must be set beforehand.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class OldAffirmDismissListener implements View.OnClickListener {

	final OldAffirmActivity activity;

	OldAffirmDismissListener(OldAffirmActivity oldCustomerAffirmActivity) {
		activity = oldCustomerAffirmActivity;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}
}
