/*
 * Dismisses the card list activity's resultDialog on click. The dialog must already exist, because
 * it is used without a null check.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;

class DrawbackCardCloseListener implements View.OnClickListener {
	final DrawbackCardListActivity activity;

	DrawbackCardCloseListener(DrawbackCardListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.resultDialog.dismiss();
	}
}
