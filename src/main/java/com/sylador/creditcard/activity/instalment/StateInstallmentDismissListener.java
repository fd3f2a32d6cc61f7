/*
 * Closes StateInstallmentActivity's message dialog when its confirm button is clicked, reading
 * messageDialog at click time.
 */
package com.sylador.creditcard.activity.instalment;

import android.view.View;

class StateInstallmentDismissListener implements View.OnClickListener {
	final StateInstallmentActivity activity;

	StateInstallmentDismissListener(StateInstallmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}
}
