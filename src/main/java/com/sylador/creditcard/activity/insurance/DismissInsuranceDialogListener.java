/*
 * Closes the insurance list screen's current message dialog. It is given to the confirm dialogs
 * that GetInsuranceActivity builds in showMessageDialog.
 */
package com.sylador.creditcard.activity.insurance;

import android.view.View;

class DismissInsuranceDialogListener implements View.OnClickListener {
	private final GetInsuranceActivity activity;

	DismissInsuranceDialogListener(GetInsuranceActivity getInsuranceActivity) {
		this.activity = getInsuranceActivity;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}
}
