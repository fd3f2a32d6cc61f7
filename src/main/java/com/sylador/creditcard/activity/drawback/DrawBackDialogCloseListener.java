/*
 * Finishes the DrawBackDialogActivity it was built with when its onSingleClick hook fires, which
 * closes that screen.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class DrawBackDialogCloseListener extends SingleClickListener {
	final DrawBackDialogActivity activity;

	DrawBackDialogCloseListener(DrawBackDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		activity.finish();
	}
}
