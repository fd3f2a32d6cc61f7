/*
 * Dismisses the main activity's resultDialog on click. The dialog must already exist when the
 * click arrives.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;

class DrawbackMainCloseListener implements View.OnClickListener {
	final DrawbackMainActivity activity;

	DrawbackMainCloseListener(DrawbackMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.resultDialog.dismiss();
	}
}
