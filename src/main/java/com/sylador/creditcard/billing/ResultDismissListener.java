/*
 * Closes BillStagingFragment's resultDialog; this is the listener that showResultDialog passes to
 * createConfirmDialog.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class ResultDismissListener implements View.OnClickListener {
	ResultDismissListener(BillStagingFragment billStagingFragment) {
		owner = billStagingFragment;
	}

	BillStagingFragment owner;

	@Override
	public void onClick(View view) {
		owner.resultDialog.dismiss();
	}
}
