/*
 * Delegates a click to the activity's onBackPressed, so the tap behaves like the Back key.
 */
package com.sylador.creditcard.activity.instalment;

import android.view.View;

class SetInstallmentBackListener implements View.OnClickListener {
	final SetInstallmentActivity activity;

	SetInstallmentBackListener(SetInstallmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
