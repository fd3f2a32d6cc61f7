/*
 * Closes InstallmentSetActivity's result dialog when the view it is attached to is clicked, using
 * the activity's package-visible field.
 */
package com.sylador.creditcard.activity.instalment;

import android.view.View;

class InstallmentSetDismissListener implements View.OnClickListener {
	final InstallmentSetActivity activity;

	InstallmentSetDismissListener(InstallmentSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();

	}
}
