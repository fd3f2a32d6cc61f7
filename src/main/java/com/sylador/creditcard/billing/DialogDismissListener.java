/*
 * Closes InstalmentCardListFragment's resultDialog on click; that field must already hold a dialog
 * when the click arrives.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	DialogDismissListener(InstalmentCardListFragment instalmentCardListFragment) {
		owner = instalmentCardListFragment;
	}

	InstalmentCardListFragment owner;

	@Override
	public void onClick(View view) {
		owner.resultDialog.dismiss();
	}
}
