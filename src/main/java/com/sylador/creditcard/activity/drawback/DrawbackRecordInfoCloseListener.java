/*
 * Dismisses the record info activity's dialogHolder on click. That dialog must be non-null at that
 * moment.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;

class DrawbackRecordInfoCloseListener implements View.OnClickListener {
	final DrawbackRecordInfoActivity activity;

	DrawbackRecordInfoCloseListener(DrawbackRecordInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.dialogHolder.dismiss();
	}	
}
