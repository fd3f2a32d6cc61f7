/*
 * Routes taps delivered through SingleClickListener's onSingleClick on the SMS screen. The
 * get-code button asks SendMsgForMDActivity for an SMS code, the submit button validates the
 * input, and any other view id is ignored.
 */
package com.sylador.creditcard.activity.instalment;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class SendMsgClickListener extends SingleClickListener {
	final SendMsgForMDActivity activity;

	SendMsgClickListener(SendMsgForMDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.get_sms_button:
			activity.requestSmsCode();
			break;
		case R.id.submit_button:
			activity.validateInput();
			break;
		}
	}

}
