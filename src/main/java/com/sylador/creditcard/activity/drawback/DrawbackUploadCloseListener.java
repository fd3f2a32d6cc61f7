/*
 * Dismisses the upload activity's resultDialog on click. The dialog must already exist.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;

class DrawbackUploadCloseListener implements View.OnClickListener {
	final DrawbackUploadActivity activity;

	DrawbackUploadCloseListener(DrawbackUploadActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.resultDialog.dismiss();
	}
}
