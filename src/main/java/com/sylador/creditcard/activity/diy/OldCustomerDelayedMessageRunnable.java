/*
 * Sends an empty what-0 message to the activity's handler. OldCustomerHandler answers what 0 by
 * calling initRegionPopup.
 */
package com.sylador.creditcard.activity.diy;

class OldCustomerDelayedMessageRunnable implements Runnable {

	final OldCustomerActivity activity;

	OldCustomerDelayedMessageRunnable(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(0);
	}
}
