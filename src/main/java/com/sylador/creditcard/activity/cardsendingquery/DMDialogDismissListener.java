/*
 * Closes the DM screen's result dialog when its button is pressed; showResultDialog sets
 * resultDialog before any such click.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import android.view.View;

class DMDialogDismissListener implements View.OnClickListener {
	final CardSendingQueryDMActivity activity;

	DMDialogDismissListener(CardSendingQueryDMActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		/** 关闭结果响应框	 */
		activity.resultDialog.dismiss();
	}
}
