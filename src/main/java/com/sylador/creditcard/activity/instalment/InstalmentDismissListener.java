/*
 * Dismisses InstalmentActivity's loading dialog, not a result dialog, when the view it is attached
 * to is clicked.
 */
package com.sylador.creditcard.activity.instalment;

import android.view.View;

class InstalmentDismissListener implements View.OnClickListener {
	final InstalmentActivity activity;

	InstalmentDismissListener(InstalmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.loadingDialog.dismiss();
	}
}
