/*
 * Click handler that dismisses CardListFragment's loading dialog, read from the fragment when the
 * click happens.
 */
package com.sylador.creditcard.billing;

import android.view.View;
import android.view.View.OnClickListener;

class CardListDismissListener implements OnClickListener {

	final CardListFragment fragment;

	CardListDismissListener(CardListFragment cardListFragment) {
		fragment = cardListFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadingDialog.dismiss();
	}
}
