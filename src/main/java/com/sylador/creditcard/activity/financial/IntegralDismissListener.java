/*
 * Click listener that closes IntegralQueryActivity's message dialog, reading the field at click
 * time.
 */
package com.sylador.creditcard.activity.financial;

import android.view.View;

class IntegralDismissListener implements View.OnClickListener {

	final IntegralQueryActivity activity;

	IntegralDismissListener(IntegralQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}

}
