/*
 * Click handler for the error dialog's button; closes whichever result dialog CardSummaryFragment
 * last created.
 */
package com.sylador.creditcard.billing;

import android.view.View;
import android.view.View.OnClickListener;

class CardSummaryDismissListener implements OnClickListener {

	final CardSummaryFragment fragment;

	CardSummaryDismissListener(CardSummaryFragment cardSummaryFragment) {
		fragment = cardSummaryFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.resultDialog.dismiss();
	}
}
