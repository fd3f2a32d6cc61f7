/*
 * Click handler that dismisses the info activity's loadingDialog field; it holds the activity so
 * it can reach that field.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import android.view.View;

class InfoDialogDismissListener implements View.OnClickListener {
	final CardSendingQueryInfoActivity activity;

	InfoDialogDismissListener(CardSendingQueryInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog.dismiss();
	}
}
