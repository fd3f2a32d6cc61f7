package com.sylador.creditcard.activity.instalment;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

/**
 * Taps pass through SingleClickListener. The get-cipher button requests a code, next-step
 * validates input, and other ids are ignored.
 */
class SendMsgClickListener extends SingleClickListener {
	final SendMsgForMDActivity activity;

	SendMsgClickListener(SendMsgForMDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.ui_bt_get_cipher:
			activity.requestSmsCode();
			break;
		case R.id.ui_bt_next_step:
			activity.validateInput();
			break;
		}
	}

}
