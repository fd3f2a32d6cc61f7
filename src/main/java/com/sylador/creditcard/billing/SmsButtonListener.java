/*
 * Dispatches clicks on the SMS code screen by view id. The send button requests a new code through
 * resendSms, the submit button runs submitCheck, and any other id does nothing.
 */
package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class SmsButtonListener extends SingleClickListener {
	final SmsCodeFragment owner;

	SmsButtonListener(SmsCodeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.send_button:
			this.owner.resendSms();
			break;
		case R.id.submit_button:
			this.owner.submitCheck();
		}
	}
}
