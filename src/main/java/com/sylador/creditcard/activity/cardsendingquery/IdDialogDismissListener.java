/*
 * Closes the ID screen's result dialog when its button is pressed; showResultDialog sets
 * resultDialog before any click.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import android.view.View;

class IdDialogDismissListener implements View.OnClickListener {
	final CardSendingQueryIdActivity activity;

	IdDialogDismissListener(CardSendingQueryIdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		/** 取消结果提示框	 */
		activity.resultDialog.dismiss();
	}
}
