/*
 * Closes InstalmentQueryFragment's current result dialog when the error dialog's button is
 * clicked.
 */
package com.sylador.creditcard.billing;

import android.view.View;
import android.view.View.OnClickListener;

class InstalmentQueryDismissListener implements OnClickListener {

	final InstalmentQueryFragment fragment;

	InstalmentQueryDismissListener(InstalmentQueryFragment instalmentQueryFragment) {
		fragment = instalmentQueryFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.resultDialog.dismiss();
	}
}
