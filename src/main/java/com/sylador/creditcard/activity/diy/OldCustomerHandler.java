/*
 * Handler bound to OldCustomerActivity. A message with what 0, as sent by
 * OldCustomerDelayedMessageRunnable, triggers initRegionPopup; any other code is ignored.
 */
package com.sylador.creditcard.activity.diy;

import android.os.Handler;
import android.os.Message;

class OldCustomerHandler extends Handler {

	final OldCustomerActivity activity;

	OldCustomerHandler(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.initRegionPopup();
			break;
		default:
			break;
		}
	}
}
