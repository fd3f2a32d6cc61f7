/*
 * Dismisses the record card list activity's resultDialog on click. The dialog must already exist.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;

class DrawbackRecordCardCloseListener implements View.OnClickListener {
	final DrawbackRecordCardListActivity activity;

	DrawbackRecordCardCloseListener(DrawbackRecordCardListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.resultDialog.dismiss();
	}
}
