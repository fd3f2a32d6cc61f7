/*
 * Click handler that closes AccountServiceFragment's result dialog; the field is read at click
 * time, so it refers to the dialog last assigned.
 */
package com.sylador.creditcard.billing;

import android.view.View;
import android.view.View.OnClickListener;

class BillDetailDismissListener implements OnClickListener {
	final AccountServiceFragment fragment;

	BillDetailDismissListener(AccountServiceFragment accountServiceFragment) {
		this.fragment = accountServiceFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.resultDialog.dismiss();
	}
}
