/*
 * Closes the insurance check screen's current message dialog. It is the dismiss action of the
 * dialogs built in showMessageDialog.
 */
package com.sylador.creditcard.activity.insurance;

import android.view.View;

class DismissCheckDialogListener implements View.OnClickListener {
	private final InsuranceCheakActivity activity;

	DismissCheckDialogListener(InsuranceCheakActivity insuranceCheckActivity) {
		this.activity = insuranceCheckActivity;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}
}
