/*
 * Runs on the background thread started by readIntentData. It only posts message 0 to loadHandler,
 * so the province fill happens on the main thread.
 */
package com.sylador.creditcard.activity.insurance;

class SendLoadMessageRunnable implements Runnable {
	private final InsuranceCheakActivity activity;

	SendLoadMessageRunnable(InsuranceCheakActivity insuranceCheckActivity) {
		this.activity = insuranceCheckActivity;
	}

	@Override
	public void run() {
		activity.loadHandler.sendEmptyMessage(0);
	}
}
