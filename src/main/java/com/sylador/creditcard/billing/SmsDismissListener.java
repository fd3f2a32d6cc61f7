/*
 * Closes the SMS fragment's message dialog on click. showMessage creates that dialog and attaches
 * this listener to it.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class SmsDismissListener implements View.OnClickListener {
	final SmsCodeFragment owner;

	SmsDismissListener(SmsCodeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.messageDialog.dismiss();
	}
}
