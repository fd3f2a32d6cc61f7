/*
 * Runs after the page-start delay to close TestActivity's loading dialog and drop any further
 * queued runs of the shared timeout task.
 */
package com.sylador.creditcard.test;

class TimeoutDismissTask implements Runnable {
	final TestActivity activity;

	TimeoutDismissTask(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingDialog.dismiss();
		activity.handler.removeCallbacks(activity.timeoutTask);
	}
}
