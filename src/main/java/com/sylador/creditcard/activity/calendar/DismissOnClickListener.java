/*
 * Click listener that closes CalActivity's alertDialog; onClick is synchronized on this listener
 * instance.
 */
package com.sylador.creditcard.activity.calendar;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
	final CalActivity activity;

	DismissOnClickListener(CalActivity activity) {
		this.activity = activity;
	}

	@Override
	public synchronized void onClick(View v) {
		activity.alertDialog.dismiss();

	}

}
