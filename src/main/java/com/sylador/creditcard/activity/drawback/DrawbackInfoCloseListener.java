/*
 * Dismisses the info activity's dialogFactoryHolder on click. That dialog must be non-null when
 * the click arrives.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;

class DrawbackInfoCloseListener implements View.OnClickListener {
	final DrawbackInfoActivity activity;

	DrawbackInfoCloseListener(DrawbackInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.dialogFactoryHolder.dismiss();
	}	
}
